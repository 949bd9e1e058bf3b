/*
 * Adds a menu bar to the evaluator window and handles its items. Each title in menu indexes a row
 * of menuItems, and createMenu fills the matching row of items, so actionPerformed can identify an
 * item by comparing the event source with a fixed position. Every action event goes to the
 * parent's actionPerformed first and is then matched against the menu items. The handlers switch
 * cards, run an interactive stemming loop, confirm exit, or show the shared help pane and about
 * dialog.
 */
package mitos.testSuite.stemmer.guiEvaluator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

import mitos.stemmer.Stemmer;
import mitos.stemmer.english.EnglishStemmer;
import mitos.stemmer.greek.GreekStemmer;

/**
 *
 * MenuManager extends the ExtendedGUIEvaluator Class.
 *
 * Providing menu actions..
 */
public class MenuManager
    extends ExtendedGUIEvaluator
    implements ActionListener, ItemListener {

    /**
     *
     * Menu Items..
     */
    String[] menu = {
       "Menu",
       "Help"
    };

    /**
     * Rows parallel menu: row 0 is the main menu, row 1 help. actionPerformed uses these positions
     * directly (items[0][1] is Stem word), so reordering entries means changing those indices.
     */
    String[][] menuItems = {
        {
           "Home",
           "Stem word",
           "Check & Merge Collections",
           "Evaluate Collection",
           "Exit"
        },
        {
           "Help Contents",
           "About"
        }

    };

    /**
     * Rows of items are sized by row 0, five entries; the help row fills only its first two slots
     * and leaves the rest null.
     */
    private static int MAXDIM = 0;

    /**
     *
     * items..
     */
    private JMenuItem[][] items = new JMenuItem[menu.length][menuItems[MAXDIM].length];

    /**
     * Constructor..
     */
    public MenuManager() {

        // The menu bar must be built first, since items[0][1] is null until createMenu runs;
        // Ctrl+W then triggers Stem word.
        super.getRootPane().setJMenuBar(createMenuBar());
        items[0][1].setAccelerator(KeyStroke.getKeyStroke(
                KeyEvent.VK_W, ActionEvent.CTRL_MASK));

    }

    /**
     *
     * Create the menu bar.
     */
    public JMenuBar createMenuBar() {

        JMenuBar menuBar = new JMenuBar();

        for (int i = 0; i < menu.length; ++i) {
            menuBar.add(createMenu(menu[i], i));
        }

        return menuBar;

    }

    /**
     * 
     * Create a menu.
     */
    public JMenu createMenu(final String title, int line) {

        JMenu m = new JMenu(title);

        for (int i = 0; i < menuItems[line].length; i++) {

            items[line][i] = new JMenuItem(menuItems[line][i]);
            // JMenu.add returns the item it was given, so the listener is attached to the same
            // object stored in items.
            m.add(items[line][i]).addActionListener(this);

            // A separator follows Home, setting it apart from the other entries.
            if (menuItems[line][i].equals("Home")) {
                m.addSeparator();
            }

        }

        return m;

    }

    /**
     *
     * action processing..
     */
    @Override
    public void actionPerformed(ActionEvent e) {

        // The parent handles the event first, for button and menu events alike.
        super.actionPerformed(e);

        if (e.getSource() == items[0][0]) {

            super.setIntroPanel();

        } else if (e.getSource() == items[0][2]) {

            super.setConcatenationPanel();

        } else if (e.getSource() == items[0][3]) {

            super.setEvaluationPanel();

        } else if (e.getSource() == items[0][1]) {

            String w = null;
            // Both stemmers are set up again every time Stem word is chosen, before the loop
            // starts.
            GreekStemmer.Initialize();
            EnglishStemmer.Singleton();

            // Cancelling the prompt returns null and leaves the handler at once; an empty entry is
            // still stemmed and shown once and then ends the loop. Each pass reloads the console
            // from stemmer.log, and a missing or unreadable log is only reported on standard
            // output.
            do {
                w = JOptionPane.showInputDialog("Please input a word");
                if (w == null) {
                    return;
                }
                JOptionPane.showMessageDialog(null, Stemmer.Stem(w), w, JOptionPane.INFORMATION_MESSAGE);

                try {
                    // Cleared first so the console shows only the log's current contents.
                    area.setText("");
                    BufferedReader in = new BufferedReader(new FileReader("spare/repository/stemmer.log"));
                    String s;
                    while ((s = in.readLine()) != null) {
                        area.append(s);
                        area.append("\n");
                    }
                    in.close();
                } catch (FileNotFoundException exp) {
                    System.out.println("stemmer.log Not Found.");
                } catch (IOException exp) {
                    System.out.println("I/O Exception occured");
                }

            } while (!w.equals(""));

        } else if (e.getSource() == items[0][4]) {

            // Only Yes exits; No, Cancel or closing the dialog leaves the program running.
            int option = JOptionPane.showOptionDialog(this,
                    "Do you really want to quit?",
                    "Quit program",
                    JOptionPane.YES_NO_CANCEL_OPTION,
                    JOptionPane.QUESTION_MESSAGE, null, null, this);

            if (option == JOptionPane.YES_OPTION) {
                System.exit (0);
            }

        } else if (e.getSource() == items[1][0]) {

            JDialog dialog = new JDialog();
            dialog.setTitle("SofoKles - Help Contents");
            dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
            // helpPanel is one shared instance, and adding it to a new dialog moves it out of any
            // earlier one.
            dialog.add(helpPanel);

            try {

                // The anchor and list selection follow the visible card: on the evaluation card
                // the page opens at Evaluate Collection with index 1, on the intro or
                // concatenation card at Check & Merge Collections with index 0.
                if (evalPanel.isShowing()) {

                    editorPane.setPage("file:///" +
                            super.getContentPath() + "#Evaluate Collection");

                    ContentList.setSelectedIndex(1);

                } else {

                    editorPane.setPage("file:///" +
                            super.getContentPath() + "#Check & Merge Collections");

                    ContentList.setSelectedIndex(0);

                }

            } catch (IOException ex) {
                Logger.getLogger(MenuManager.class.getName()).log(Level.SEVERE, null, ex);
            }

            dialog.pack();
            // Modal is set before showing, so setVisible blocks until the help dialog is closed.
            dialog.setModal(true);
            dialog.setVisible(true);

        } else if (e.getSource() == items[1][1]) {

            // The about dialog is modal, so this call blocks until it is hidden.
            aboutDialog.setVisible(true);

        }

    }

    /**
     *
     * itemStateChanged Method
     */
    public void itemStateChanged(ItemEvent e) {
    }

    /**
     * show GUI 
     */
    @Override
    public void showGui() {
		super.showGui();
    }

}
