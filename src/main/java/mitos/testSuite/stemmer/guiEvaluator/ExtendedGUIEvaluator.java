/*
 * Connects the evaluator window's buttons, help list and help page to actions, dispatching each
 * command by its label and by which tab is showing. On the evaluation tab, the two chosen
 * collection paths feed the ASPD, PbP, BSD and precision/recall evaluators for each ticked box,
 * showing results in output fields and recording them to a user-chosen file. On the concatenation
 * tab, queued files are repaired into one collection, written to a chosen directory, then stemmed
 * into a second file. The help dialog shows an HTML file whose anchor follows the contents list
 * selection.
 */
package mitos.testSuite.stemmer.guiEvaluator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;

import mitos.testSuite.stemmer.collection.RepairWordCollection;
import mitos.testSuite.stemmer.collection.StemmingFileApplication;
import mitos.testSuite.stemmer.evaluation.ASPDEvaluator;
import mitos.testSuite.stemmer.evaluation.BSDEvaluator;
import mitos.testSuite.stemmer.evaluation.PRMeasures;
import mitos.testSuite.stemmer.evaluation.PbPEvaluator;

/**
 * 
 * This class extends the <code>GUIEvaluator</code> class. It provides 
 * functionality so that every button will lead to a proper action.
 * Typical actions are opening/closing dialogs and listening to user's actions. 
 * 
 */
public class ExtendedGUIEvaluator extends GUIEvaluator implements ActionListener, ListSelectionListener, HyperlinkListener {

    /**
     * Filenames queued by Add, kept in step with the text of fileArea; the concatenation Reset
     * button empties both together.
     */
    private ArrayList<String> files = new ArrayList<String>();
    private File helpContentPath = new File("other/helpContents.html");
    /**
     * Last path picked in any open dialog, shared by all three browse buttons; while it is null
     * the chooser opens in the user's default directory.
     */
    private String selectedFile;

    /**
     * Initialize listeners of components.
     */
    public ExtendedGUIEvaluator() {

        addListeners();

    }

    /**
     * Handling actions.
     * 
     * @param e 
     */
    public void actionPerformed(ActionEvent e) {

        // Option belongs to both tabs.
        if (e.getActionCommand().equals(buttonLabels[7])) {    // "Close" button.
            aboutDialog.setVisible(false);
        } else if (e.getActionCommand().equals(buttonLabels[8])) {   // "Clear" Button.
            area.setText("");
        } else if (e.getActionCommand().equals("HELP")) { // "HELP" Button.
            // A new dialog is built on each click, but the same helpPanel is added each time, so
            // it moves into the newest dialog.
            JDialog dialog = new JDialog();
            dialog.setTitle("SofoKles - Help Contents");
            dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
            dialog.add(helpPanel);
            try {
                // Opens a fixed help section; selecting list entry 2 can also fire valueChanged,
                // which reloads that entry's anchor through updateLabel.
                editorPane.setPage("file:///" + getContentPath() + "#Available Test Collections");
                ContentList.setSelectedIndex(2);
            } catch (IOException ex) {
                Logger.getLogger(ExtendedGUIEvaluator.class.getName()).log(Level.SEVERE, null, ex);
            }
            dialog.pack();
            // Modal is set before showing, so setVisible blocks this handler until the dialog
            // closes.
            dialog.setModal(true);
            dialog.setVisible(true);
        }
        // Status: Evaluation buttons.
        if (evalPanel.isShowing()) {
            // The general checks above do not return, so this chain also runs for them. Labels are
            // matched only against the visible tab, so a label shared by both tabs acts on the
            // panel in view.
            if (e.getActionCommand().equals(buttonLabels[0])) {    // "Browse" Button - 1/2.
                // Open Chooser Window.
                openChooserWin(0);
            } else if (e.getActionCommand().equals(buttonLabels[1])) {   // "Browse" Button - 2/2.
                openChooserWin(1);
            } else if (e.getActionCommand().equals(buttonLabels[2])) {   // "Evaluate" Button.
                checkBoxesListeners();
            }
        } else if (concPanel.isShowing()) {

            if (e.getActionCommand().equals(buttonLabels[3])) {    // "Browse" Button - 1/3.
                openChooserWin(2);
            } else if (e.getActionCommand().equals(buttonLabels[4])) {   // "Add" Button.
                String filename = fields[2].getText();
                // Empty input is ignored; duplicates are not checked, so the same path can be
                // queued twice.
                if (!filename.isEmpty()) {
                    files.add(filename);
                    fileArea.append(filename + "\n");
                    fields[2].setText("");
                }
            } else if (e.getActionCommand().equals(buttonLabels[5])) { // "Concatenate" Button.
                // Any IOException from repairing or writing is reported as a bad directory path.
                try {
                    // Repairs the collection of the listed files.
                    RepairWordCollection repair = new RepairWordCollection();
                    if (!files.isEmpty()) {
                        // Convert arraylist to array.
                        String[] filenames = files.toArray(new String[files.size()]);
                        // The repair runs before the output directory is chosen, so cancelling the
                        // save dialog writes nothing.
                        repair.repairCollection(filenames);
                        String w = openSaveWin(1);
                        if ((w != null) && (!w.isEmpty())) {
                            // Both outputs are joined to the chosen directory with the platform's
                            // separator, and the stemming step reads back the repaired file just written.
                            repair.toFile(w+File.separator+"repairedCollection.txt");
                            // Build a stemmed collection file.
                        	String[] fileName = {w+File.separator+"repairedCollection.txt"};
                            StemmingFileApplication concatenated = new StemmingFileApplication(fileName);
                            concatenated.createCollectionFile();
                            concatenated.toFile(w+File.separator+"stemmedWords.txt");
                            // The summary mixes counts from both steps: blocks and duplicates from
                            // the repair, blocks and words from the stemmed file.
                            super.UpdateConsole(
                                    "Initial collection consists of::\n-> " + repair.getBlockNo() + " number of blocks.\n\n"
                                    + "Stemmed collection has:: \n-> " + Integer.toString(repair.getDublications()) + " words dublications.\n"
                                    + "-> " + concatenated.getBlockNo() + " number of blocks.\n-> " + concatenated.getWordsNo() + " number of words.\n"
                                    + "\nTwo files have been produced. The first file: [" + w + File.separator + "repairedCollection.txt] "
                                    + "contains the repaired collection - without duplicates - of the given files. \n"
                                    + "\nThe second file: [" + w + File.separator + "stemmedWords.txt] "
                                    + "contains the repaired collection after having stemmed.");
                            
                            JOptionPane.showMessageDialog(null, "Two files have been produced.\nMore information on system's console.", "Info message", JOptionPane.INFORMATION_MESSAGE);
                        }
                    }
                } catch (IOException ex) { JOptionPane.showMessageDialog(null, "Not existed file path.\n Give directory path only.", "Error message", JOptionPane.ERROR_MESSAGE); }
            } else if (e.getActionCommand().equals(buttonLabels[6])) { // "Reset" Button.
                fileArea.setText("");
                files.clear();
            }
        }   // End of Concatenator Tab.

    }

    /**
     * Method that runs the evaluations selected by the checkboxes.
     */
    public void checkBoxesListeners() {


        String idealCollection = fields[0].getText();
        String stemmedCollection = fields[1].getText();
        // The record file is chosen once, before any evaluation, and every ticked measure records
        // to it; cancelling skips all of them.
        String path = openSaveWin(-1);
        if ((path != null) && !path.isEmpty()) {

            // Each box is independent: the ticked evaluator is built from the two paths, and its
            // result is shown and recorded only if checkResult passes it.
            if (checkBoxes[0].isSelected()) {
                ASPDEvaluator ASPD = new ASPDEvaluator(idealCollection, stemmedCollection);
                double result = ASPD.evaluate();
                if (checkResult(result, 0)) {
                    outputFields[0].setText(Double.toString(result) + "\n");
                    ASPD.record(path);
                }
            }
            if (checkBoxes[1].isSelected()) {
                PbPEvaluator PbP = new PbPEvaluator(idealCollection, stemmedCollection);
                double result = PbP.evaluate();
                if (checkResult(result, 1)) {
                    outputFields[1].setText(Double.toString(result) + "\n");
                    PbP.record(path);
                }
            }
            if (checkBoxes[2].isSelected()) {
                BSDEvaluator BSD = new BSDEvaluator(idealCollection, stemmedCollection);
                double result = BSD.evaluate();
                if (checkResult(result, 2)) {
                    outputFields[2].setText(Double.toString(result) + "\n");
                    BSD.record(path);
                }
            }
            if (checkBoxes[3].isSelected()) {
                PRMeasures PR = new PRMeasures(idealCollection, stemmedCollection);
                // Both values are computed first, and both must pass before either field is
                // updated or the record written.
                double result = PR.calculatePrecision();
                double result2 = PR.calculateRecall();
                if (checkResult(result, 3) && checkResult(result2, 3)) {
                    outputFields[3].setText(Double.toString(result) + "\n");
                    outputFields[4].setText(Double.toString(result2) + "\n");
                    PR.record(path);
                }
            }

        }   // end if (path!=null)



    }

    /**
     * Utility method to save state of the last accessed path in file chooser.
     * 
     * @param index 
     */
    private void openChooserWin(int index) {

        // Starting at the last chosen path lets successive browses resume where the user left off.
        JFileChooser fileWin = new JFileChooser(selectedFile);
        int r = fileWin.showOpenDialog(null);

        if (r == JFileChooser.APPROVE_OPTION) {

            selectedFile = fileWin.getSelectedFile().getPath();
            // The index goes to setField as is: the evaluation tab uses 0 and 1, and the
            // concatenation tab uses 2, whose field Add reads.
            super.setField(index, selectedFile);

        }

    }

    /**
     * Utility method.
     * Opens up a dialog to save files.
     * 
     * @return String
     */
    private String openSaveWin(int FLAG) {

        JFileChooser fileWin = new JFileChooser();
        // Only a flag of 1 limits the dialog to directories, as concatenation needs; the -1 used
        // for evaluation records allows choosing a file.
        if (FLAG == 1) {
            fileWin.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        }
        int r = fileWin.showSaveDialog(null);
        if (r == JFileChooser.APPROVE_OPTION) {
            return fileWin.getSelectedFile().getPath();
        } else {
            // Cancelling, closing or an error all give null, which both callers treat as doing
            // nothing.
            return null;
        }

    }

    /**
     * Buttons are paired with labels by index, so buttons must hold at least as many entries as
     * buttonLabels.
     */
    public void addListeners() {

        // Add ActionListeners to buttons.
        for (int i = 0; i < buttonLabels.length; i++) {
            buttons[i].addActionListener(this);
        }

        // Add listeners to ContentList.
        ContentList.addListSelectionListener(this);

        // Add ActionListener to help button.
        help.addActionListener(this);

        // Follow the links of the help page.
        editorPane.addHyperlinkListener(this);

    }

    private boolean checkResult(double result, int boxID) {

        // Only exactly -1 counts as failure; any other value, including 0, passes.
        if (result == -1) {

            // The message names the measure by its checkbox label and repeats both input paths.
            String errorMsg = checkBoxLabels[boxID] + ":: Wrong file path or unrepaired collection.\n"
                    + "Ideal collection: " + fields[0].getText() + "\n" + "Stemmed collection: " + fields[1].getText() + "\n";
            JOptionPane.showMessageDialog(null, errorMsg, "Error message", JOptionPane.ERROR_MESSAGE);
            return false;
        } else {
            return true;
        }

    }

    public void valueChanged(ListSelectionEvent e) {

        JList list = (JList) e.getSource();
        // The selected row's index picks the anchor name, so the list order must match
        // helpContentNames.
        updateLabel(helpContentNames[list.getSelectedIndex()]);

    }

    /** Shows the help section with the given anchor name. */
    protected void updateLabel(String name) {
        try {
            // Points to the anchor inside the help HTML file.
            editorPane.setPage("file:///" + getContentPath() + "#" + name);
        } catch (IOException ex) {
            Logger.getLogger(ExtendedGUIEvaluator.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /** Represents HyperlinkListener's behavior. */
    public void hyperlinkUpdate(HyperlinkEvent e) {

        if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
            JEditorPane pane = (JEditorPane) e.getSource();
            if (e instanceof HTMLFrameHyperlinkEvent) {
                HTMLFrameHyperlinkEvent evt = (HTMLFrameHyperlinkEvent) e;
                HTMLDocument doc = (HTMLDocument) pane.getDocument();
                // Links that target a frame go to the document, so only that frame changes.
                doc.processHTMLFrameHyperlinkEvent(evt);
            } else {
                try {
                    // Other links replace the whole page in this pane; any failure is only
                    // printed.
                    pane.setPage(e.getURL());
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }

    }

    /** 
     * Returns help Content Path. 
     * 
     * @return String
     */
    public String getContentPath() {
        // Resolved against the working directory, so the help file is found only when the program
        // runs from a directory containing it.
        return helpContentPath.getAbsolutePath();
    }

    @Override
    public void showGui() {

        super.showGui();

    }

}
