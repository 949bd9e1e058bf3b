/*
 * Builds a Swing window with two jobs: trying the stemmer on a single word, and choosing an ideal
 * partition file and a partition file to evaluate, with check boxes for the metrics and read-only
 * fields for their results. The constructor creates every component, registers the frame itself as
 * the listener of all four buttons, and arranges everything with a GroupLayout of three columns
 * and a stack of rows. actionPerformed tells the buttons apart by their action command, stores
 * chosen file paths in paths and writes the stem result to its output field. main sets the look
 * and feel, initializes GreekStemmer and then shows the frame, all on the event dispatch thread.
 */
package mitos.testSuite.stemmer.evaluation;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.UIManager;

import mitos.stemmer.Stemmer;
import mitos.stemmer.greek.GreekStemmer;

public class EvaluationInterface extends JFrame implements ActionListener {

    /**
     * Labels in the first column name each row; fileLabel and fileLabel2 sit beside the ideal and
     * evaluated path fields.
     */
    private JLabel                  fileLabel,fileLabel2;
    private JLabel                  resultLabel;
    private JLabel                  calculateLabel;
    /**
     * A single blank label reused as a spacer in many rows and columns of the layout.
     */
    private JLabel                  empty;
    private JLabel                  stemLabel;
    private JLabel                  metricsLabel;
    private JLabel                  ASPDLabel;
    private JLabel                  BSDLabel;
    private JLabel                  PBPLabel;
    private JLabel                  PrecisionLabel;
    private JLabel                  RecallLabel;
    /**
     * These fields display the chosen paths. They can be edited, but actionPerformed fills paths
     * only from the file choosers, so typed text never reaches paths.
     */
    private JTextField              inputField,inputField2;
    private JTextField              inputStem;
    /**
     * Result fields are made read-only in the constructor so users cannot overwrite the values
     * shown.
     */
    private JTextField              outputFieldBSD;
    private JTextField              outputFieldASPD;
    private JTextField              outputFieldPBPrecision;
    private JTextField              outputFieldPrecision;
    private JTextField              outputFieldRecall;
    private JTextField              outputStemmed;
    /**
     * All four metric check boxes start selected.
     */
    private JCheckBox               ASPDCheckBox;
    private JCheckBox               BSDCheckBox;
    private JCheckBox               PBPrecisionCheckBox;
    private JCheckBox               PrecisionRecallCheckBox;
    /**
     * Button texts double as action commands, so each label must match the string compared in
     * actionPerformed.
     */
    private JButton                 findButton,findButton2;
    private JButton                 enterButton;
    private JButton                 stemButton;
    private ButtonGroup             radioGroup;
    /**
     * Index 0 holds the ideal partition path and index 1 the path of the partition to evaluate;
     * both stay null until a file is chosen.
     */
    private String[]                paths;

    // Constructor
    public EvaluationInterface() {

        paths = new String[2];

        fileLabel = new JLabel("Select Ideal Partition");
        fileLabel2 = new JLabel("Select Partition To Evaluate");

        empty = new JLabel(" ");

	stemLabel = new JLabel("Word To Stem");
        calculateLabel = new JLabel("Calculate metrics");
        resultLabel = new JLabel("Evaluation metric results");
        metricsLabel = new JLabel("STEMMER EVALUATION METRICS");
        ASPDLabel = new JLabel("ASPD (lower better):");
        BSDLabel = new JLabel("BSD (lower better):");
        PBPLabel = new JLabel("PBP (lower better):");
        PrecisionLabel = new JLabel("Precision (higher better):");
        RecallLabel = new JLabel("Recall (higher better):");

        ASPDCheckBox = new JCheckBox("Absolute Stemming Power Difference");
	ASPDCheckBox.setSelected(true);

        BSDCheckBox = new JCheckBox("Block Size Difference");
	BSDCheckBox.setSelected(true);

        PBPrecisionCheckBox = new JCheckBox("Pair Based Precision");
	PBPrecisionCheckBox.setSelected(true);

        PrecisionRecallCheckBox = new JCheckBox("Precision/Recall measures");
	PrecisionRecallCheckBox.setSelected(true);

        findButton = new JButton("Open Ideal");
        findButton2 = new JButton("Open Evaluation");
        enterButton = new JButton("Calculate");
	stemButton = new JButton("Stem");

	// The frame handles all button clicks itself; no other listeners are added.
	findButton.addActionListener(this);
        findButton2.addActionListener(this);
        enterButton.addActionListener(this);
	stemButton.addActionListener(this);

        inputField2 = new JTextField();
        inputField = new JTextField();
        inputStem = new JTextField();

        outputFieldBSD = new JTextField();
        outputFieldBSD.setEditable(false);
        outputFieldASPD = new JTextField();
        outputFieldASPD.setEditable(false);
        outputFieldPBPrecision = new JTextField();
        outputFieldPBPrecision.setEditable(false);
        outputFieldPrecision = new JTextField();
        outputFieldPrecision.setEditable(false);
        outputFieldRecall = new JTextField();
        outputFieldRecall.setEditable(false);
        outputStemmed = new JTextField();
        outputStemmed.setEditable(false);

        // Code to make layout
        GroupLayout layout = new GroupLayout(getContentPane());
        // GroupLayout needs every component in both the horizontal and the vertical group, or
        // laying out the frame throws. Horizontally there are three leading-aligned columns side
        // by side: labels, the stem input and check boxes; then buttons and metric names; then
        // output and path fields.
        getContentPane().setLayout(layout);

        // Rows form a vertical sequence, and each row's parallel group aligns its components on
        // the text baseline, so a label, its field and its button share one line.
        layout.setAutoCreateGaps(true); // set autogaps between components
        layout.setAutoCreateContainerGaps(true); // set gaps between container and components

        // Horizontal Group of the layout
        layout.setHorizontalGroup(layout.createSequentialGroup()
		.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		    .addComponent(stemLabel)
		.addComponent(inputStem)
                .addComponent(empty)
		.addComponent(fileLabel)
		.addComponent(fileLabel2)
                .addComponent(calculateLabel)
                .addComponent(ASPDCheckBox)
                .addComponent(BSDCheckBox)
                .addComponent(PBPrecisionCheckBox)
                .addComponent(PrecisionRecallCheckBox)
                )
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(empty)
		.addComponent(stemButton)
                .addComponent(empty)
                .addComponent(metricsLabel)
                .addComponent(empty)
                .addComponent(findButton)
		.addComponent(findButton2)
		.addComponent(empty)
                .addComponent(enterButton)
                .addComponent(empty)
                .addComponent(ASPDLabel)
                .addComponent(BSDLabel)
                .addComponent(PBPLabel)
                .addComponent(PrecisionLabel)
                .addComponent(RecallLabel)
                )
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addComponent(empty)
		.addComponent(outputStemmed)
                .addComponent(inputField)
		.addComponent(inputField2)
                .addComponent(resultLabel)
                .addComponent(outputFieldASPD)
                .addComponent(outputFieldBSD)
                .addComponent(outputFieldPBPrecision)
                .addComponent(outputFieldPrecision)
                .addComponent(outputFieldRecall)
                )
        );

        // Vertical Group of the layout
        layout.setVerticalGroup(layout.createSequentialGroup()
		.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
			.addComponent(stemLabel))
		.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
			.addComponent(inputStem)
			.addComponent(stemButton)
			.addComponent(outputStemmed))
		.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(empty))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(metricsLabel))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(fileLabel)
                        .addComponent(inputField)
                        .addComponent(findButton))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(fileLabel2)
                        .addComponent(inputField2)
                        .addComponent(findButton2))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(empty))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(calculateLabel)
                        .addComponent(enterButton)
                        .addComponent(resultLabel))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(empty))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(ASPDCheckBox)
                        .addComponent(ASPDLabel)
                        .addComponent(outputFieldASPD))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(BSDCheckBox)
                        .addComponent(BSDLabel)
                        .addComponent(outputFieldBSD))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(PBPrecisionCheckBox)
                        .addComponent(PBPLabel)
                        .addComponent(outputFieldPBPrecision))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(PrecisionRecallCheckBox)
                        .addComponent(PrecisionLabel)
                        .addComponent(outputFieldPrecision))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(RecallLabel)
                        .addComponent(outputFieldRecall))
        );

        // Additional Options
        setTitle("Stemmer Evaluation");
        // pack sizes the window to its components' preferred sizes, so it must follow the layout
        // setup; EXIT_ON_CLOSE ends the program when the window closes.
        pack();
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        
    } // end constructor


    // This method handles the button actions
    public void actionPerformed(ActionEvent e) {
        // getActionCommand returns the button text because no command is set explicitly, so
        // dispatch depends on the exact label strings.
        if (e.getActionCommand().equals("Open Ideal")) {
            JFileChooser fileWin = new JFileChooser();
            // With a null parent the modal chooser opens without an owner frame. Only an approved
            // choice changes the stored path, so cancelling keeps the previous one.
            int r = fileWin.showOpenDialog(null);
            if (r == JFileChooser.APPROVE_OPTION) {
        		paths[0] = fileWin.getSelectedFile().getPath();
                        inputField.setText(paths[0]);
            }
        } else if (e.getActionCommand().equals("Open Evaluation")) {
	    JFileChooser fileWin = new JFileChooser();
            int r = fileWin.showOpenDialog(null);
            if (r == JFileChooser.APPROVE_OPTION) {
			paths[1] = fileWin.getSelectedFile().getPath();
                        inputField2.setText(paths[1]);
            }
        } else if (e.getActionCommand().equals("Stem")) {
	    // The text is passed to Stemmer.Stem exactly as typed, and the returned string replaces
	    // the previous output.
	    outputStemmed.setText(Stemmer.Stem(inputStem.getText()));
        } else if (e.getActionCommand().equals("Calculate")) {
            try {
                if(ASPDCheckBox.isSelected() && BSDCheckBox.isSelected()) {
                    outputFieldASPD.setText(Double.toString(new ASPDEvaluator(paths[0], paths[1]).evaluate()));
                    outputFieldBSD.setText(Double.toString(new BSDEvaluator(paths[0], paths[1]).evaluate()));
                }

                if(PBPrecisionCheckBox.isSelected()) {
                    outputFieldPBPrecision.setText(Double.toString(new PbPEvaluator(paths[0], paths[1]).evaluate()));
                }

                if(PrecisionRecallCheckBox.isSelected()) {
                    PRMeasures PR = new PRMeasures(paths[0], paths[1]);
                    outputFieldPrecision.setText(Double.toString(PR.calculatePrecision()));
                    outputFieldRecall.setText(Double.toString(PR.calculateRecall()));
                }
            } catch (Exception ex) {
                // Any exception from the calculation branch is logged at SEVERE level and is not
                // shown in the window.
                Logger.getLogger(EvaluationInterface.class.getName()).log(Level.SEVERE, null, ex);
            }
	}
    }

    public static void main(String[] args) {
        // Swing components must be created on the event dispatch thread, so construction is queued
        // there instead of running on the main thread.
        EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {

                // A failure to set the Metal look and feel is only printed; the window still opens
                // with the default look.
                try {
                    // Choose the look and feel to our UI
                    UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            
                
                // Runs before the frame exists, so it completes before any button can be clicked.
                GreekStemmer.Initialize();

                new EvaluationInterface().setVisible(true);
            }
        });
    }
}
