/*
 * Builds the Swing window for evaluating and merging stemmer collections: a header image on top, a
 * card area in the middle and an output console below. The constructor first creates the shared
 * text fields and buttons, and the panel builders then place those same instances, picked by array
 * index, into their rows, so that creation must come first or the builders would add nulls. The
 * card area holds an intro, an evaluation and a concatenation panel, switched by name through the
 * set...Panel methods. The help split pane and the about dialog are built once, kept in fields and
 * only shown later by subclasses; no listeners are attached here.
 */
package mitos.testSuite.stemmer.guiEvaluator;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.ListSelectionModel;

/**
 *
 * GUIEvaluator extends the javax.swing.JFrame("SofoKles - Valuator of Greek Stemmer 1.0") Class.
 *
 * UI implementation.
 */
public class GUIEvaluator extends JFrame {

	/**
	 * Frame size in pixels, applied in the constructor; since the frame is not resizable this is
	 * its final size.
	 */
	protected final int dimensionX = 700, dimensionY = 580;

	/**
	 * Relative paths, so the images are looked up against the process working directory.
	 */
	protected final String headerIcon = "images/stemmer-logo.jpg",
			   headerIcon2 = "images/stemmer-logo2.jpg";

	protected final ImageIcon questionMark = new ImageIcon("images/question_mark.png");

	/**
	 * Each label's index is its slot in buttons, and panels pick buttons by these indices: 0-1
	 * evaluation rows, 2 Evaluate, 3-4 merge row, 5-6 concatenation bar, 7 about dialog, 8
	 * console. Each label also becomes its button's action command.
	 */
	protected String[] buttonLabels = {
		"Open ideal..",
		"Open stemmed..",
		"Evaluate",
		"Search collection..",
		"Add File",
		"Concatenate",
		"Reset",
		"Close",
		"Clear"
	};

	/**
	 * Sized from buttonLabels, so adding a label adds a slot; entries stay null until
	 * createButtons runs.
	 */
	protected JButton buttons[] = new JButton[buttonLabels.length];
	protected JButton help;

	/**
	 * Parallel to fieldLabels and fields: index i pairs a prompt, an action command and a text
	 * field.
	 */
	protected String[] labels = {
		"Give ideal collection: ",
		"Give stemmed collection: ",
		"Give collection to merge: "
	};

	protected String[] fieldLabels = {
		"ideal collection",
		"stemmed collection",
		"collection to merge"
	};

	/**
	 * Filled by createTextFields; indices 0 and 1 go into the evaluation tab and index 2 into the
	 * concatenation tab.
	 */
	protected JTextField[] fields = new JTextField[fieldLabels.length];

	protected String[] checkBoxLabels = {
		"Absolute Stemming Power Difference",
		"Pair based Precision",
		"Block Size Difference",
		"Precision-Recall measures"
	};

	/**
	 * Entries are created in makeEvaluationTab, all selected at first.
	 */
	protected JCheckBox[] checkBoxes = new JCheckBox[checkBoxLabels.length];

	protected String[] metricsLabels = {
		"ASPD (lower better): ",
		"PbP (lower better): ",
		"BSD (lower better): ",
		"Precision (higher better): ",
		"Recall (higher better): "
	};

	/**
	 * Length is checkBoxes.length + 1, that is 4 + 1 = 5, one read-only result field per entry of
	 * metricsLabels, since the last check box covers both precision and recall.
	 */
	protected JTextField[] outputFields = new JTextField[checkBoxes.length + 1];

	/**
	 * area is the console that UpdateConsole overwrites; fileArea lists the files queued for
	 * merging and cannot be edited by the user.
	 */
	protected JTextArea area,
			    fileArea;

	protected JPanel introPanel,
			   evalPanel,
			   concPanel;

	/**
	 * Cards are keyed by the names given in mainWin; the set...Panel methods must use the same
	 * strings, because CardLayout.show ignores an unknown name.
	 */
	protected JPanel cards = new JPanel(new CardLayout());

	protected JTextArea infohelpArea;

	protected JEditorPane editorPane;

	protected JSplitPane helpPanel;

	protected JDialog aboutDialog;

	protected JList ContentList;

	/**
	 * Order matches ContentList indices: the help dialog selects index 0 for merging help and
	 * index 1 for evaluation help.
	 */
	protected String[] helpContentNames = {
		"Check & Merge Collections",
		"Evaluate Collection",
		"Available Test Collections",
		"FAQ"
	};

	/**
	 *
	 * Colors
	 */
	private Color LColor = new Color(255, 255, 240);
	private Color DColor = new Color(240, 240, 240);
	/**
	 * Text color for the check boxes and result fields.
	 */
	private Color LTColor = new Color(0, 0, 0);

	/**
	 * Constructor
	 */
	public GUIEvaluator() {

		super("SofoKles - Valuator of Greek Stemmer 1.0");
		addComponents();
		setSize(dimensionX, dimensionY);
		setResizable(false);
		// Closing the frame ends the whole JVM.
		setDefaultCloseOperation(EXIT_ON_CLOSE);

	}

	/**
	 *
	 * Add components.
	 */
	private void addComponents() {

		// Fields and buttons must exist before the builders below, which add these shared
		// instances by index.
		createTextFields();
		createButtons();
		this.setLayout(new BorderLayout());
		this.add(makeHeader(), BorderLayout.NORTH);
		this.add(mainWin(), BorderLayout.CENTER);
		this.add(makeConsole(), BorderLayout.SOUTH);
		setLocation(110, 10);
		// Built eagerly but not shown; they are displayed on demand from the menu handlers.
		helpPanel = helpContentWin();
		aboutDialog = aboutTab();

	}

	/**
	 * Make the "Header" Panel.
	 */
	public JPanel makeHeader() {

		JPanel panel = new JPanel();
		panel.setLayout(new GridLayout(1, 0));
		// ImageIcon does not throw on a missing file, so a bad path yields an empty label rather
		// than an error.
		panel.add(new JLabel(new ImageIcon(headerIcon)));
		return panel;
	}

	/**
	 *
	 * Make the "Intro" Panel.
	 */
	public JPanel makeIntroTab() {

		JPanel panel = new JPanel();

		try {
			panel.setLayout(new GridLayout(0, 1));
			JTextPane text = new JTextPane();
			File contentPath = new File("other/About.txt");
			// Loads the text through a file URL built from the absolute path; on an IOException
			// the error is logged and the panel is returned with its layout set but no text.
			text.setPage("file:///" + contentPath.getAbsolutePath());
			text.setEditable(false);
			panel.setBackground(LColor);
			panel.add(text);
		} catch (IOException ex) {
			Logger.getLogger(GUIEvaluator.class.getName()).log(Level.SEVERE, null, ex);
		}

		return panel;

	}

	/**
	 *
	 * Make the "Evaluation" Panel.
	 */
	public JPanel makeEvaluationTab() {

		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());

		JPanel northPanel = new JPanel();
		JLabel evalLabel = new JLabel("Evaluate Collection", JLabel.CENTER);
		evalLabel.setFont(new Font("Serif", Font.BOLD, 12));
		northPanel.add(evalLabel);
		// Three rows: the title and the two input rows; the negative vertical gap pulls them 5
		// pixels closer together.
		northPanel.setLayout(new GridLayout(3, 0, 0, -5));

		//------------------Help-Button-----------------
		help = new JButton(questionMark);
		help.setText("HELP");
		help.setBackground(LColor);

		// Two rows, ideal collection (index 0) and stemmed collection (index 1), each with prompt,
		// field and open button.
		for (int i = 0; i < 2; i++) {
			JPanel tmpPanel = new JPanel();
			tmpPanel.add(new JLabel(labels[i]));
			tmpPanel.add(fields[i]);
			tmpPanel.add(buttons[i]);
			tmpPanel.add(help);
			tmpPanel.setBackground(LColor);
			northPanel.add(tmpPanel);
		}

		northPanel.setBackground(LColor);

		panel.add(northPanel, BorderLayout.NORTH);

		JLabel metriclabel = new JLabel("Metrics", JLabel.LEFT);
		metriclabel.setFont(new Font("Serif", Font.BOLD, 12));

		JLabel resultlabel = new JLabel("Results", JLabel.RIGHT);
		resultlabel.setFont(new Font("Serif", Font.BOLD, 12));

		JPanel boxPanel = new JPanel();
		// Five rows for four boxes, so the last row stays empty while the label and result columns
		// each hold five.
		boxPanel.setLayout(new GridLayout(5, 1));

		for (int i = 0; i < checkBoxLabels.length; i++) {
			checkBoxes[i] = new JCheckBox(checkBoxLabels[i]);
			checkBoxes[i].setSelected(true);
			checkBoxes[i].setBackground(LColor);
			checkBoxes[i].setForeground(LTColor);
			boxPanel.add(checkBoxes[i]);
		}
		boxPanel.setBackground(LColor);

		panel.add(boxPanel, BorderLayout.WEST);

		JPanel labelPanel = new JPanel();
		labelPanel.setLayout(new GridLayout(0, 1));

		// Labels in CENTER and result fields in EAST both use a one-column GridLayout with five
		// entries, so each label lines up with its field row by row.
		for (int i = 0; i < metricsLabels.length; i++) {
			labelPanel.add(new JLabel(metricsLabels[i]));
		}

		labelPanel.setBackground(LColor);
		panel.add(labelPanel, BorderLayout.CENTER);

		JPanel eastPanel = new JPanel();

		eastPanel.setLayout(new GridLayout(0, 1));

		for (int i = 0; i < outputFields.length; i++) {
			outputFields[i] = new JTextField(25);
			outputFields[i].setEditable(false);
			outputFields[i].setBackground(LColor);
			outputFields[i].setForeground(LTColor);

			eastPanel.add(outputFields[i]);
		}

		eastPanel.setBackground(LColor);
		panel.add(eastPanel, BorderLayout.EAST);

		JPanel buttonPanel = new JPanel();
		// Button 2 is Evaluate.
		buttonPanel.add(buttons[2]);
		buttonPanel.setBackground(LColor);
		panel.add(buttonPanel, BorderLayout.SOUTH);

		return panel;

	}

	/**
	 *
	 * Make the "Concatenation" Panel.
	 */
	public JPanel makeConcatenationTab() {

		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());

		JLabel concLabel = new JLabel("Check & Merge Collections", JLabel.CENTER);
		concLabel.setFont(new Font("Serif", Font.BOLD, 12));
		JPanel northPanel = new JPanel();
		northPanel.add(concLabel);
		northPanel.setBackground(LColor);
		panel.add(northPanel, BorderLayout.NORTH);

		JPanel centerPanel = new JPanel();
		centerPanel.setLayout(new GridLayout(0, 1));

		JPanel centerPanel1 = new JPanel();
		centerPanel1.add(new JLabel(labels[2]));
		centerPanel1.add(fields[2]);
		// Buttons 3 and 4 are Search collection and Add File.
		centerPanel1.add(buttons[3]);
		centerPanel1.add(buttons[4]);
		centerPanel1.setBackground(LColor);
		centerPanel.add(centerPanel1);


		// Two visible rows by 20 columns; the scroll pane adds a vertical bar when more files are
		// listed.
		fileArea = new JTextArea(2, 20);
		fileArea.setBorder(BorderFactory.createTitledBorder("Files to merge.."));
		fileArea.setEditable(false);

		JScrollPane areaScrollPane = new JScrollPane(fileArea);
		areaScrollPane.setVerticalScrollBarPolicy(
			JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

		centerPanel.add(areaScrollPane);

		panel.add(centerPanel, BorderLayout.CENTER);

		JPanel buttonPanel = new JPanel();
		// Buttons 5 and 6 are Concatenate and Reset.
		buttonPanel.add(buttons[5]);
		buttonPanel.add(buttons[6]);

		buttonPanel.setBackground(LColor);

		panel.add(buttonPanel, BorderLayout.SOUTH);

		return panel;

	}

	/**
	 *
	 * Make main window.
	 */
	public JPanel mainWin() {

		// CardLayout shows the first card added, so the intro panel is visible at start-up.
		introPanel = makeIntroTab();
		cards.add(introPanel, "Welcome to Stemmer!");

		evalPanel = makeEvaluationTab();
		cards.add(evalPanel, "Evaluate Collection");

		concPanel = makeConcatenationTab();
		cards.add(concPanel, "Concatenate Collection");

		return cards;

	}

	/**
	 *
	 * Make the "Console" Panel.
	 */
	public JPanel makeConsole() {

		JPanel areaPanel = new JPanel();
		areaPanel.setLayout(new BoxLayout(areaPanel, BoxLayout.PAGE_AXIS));
		areaPanel.setBackground(LColor);


		// area panel..
		JPanel fpanel = new JPanel();
		// Six columns with only the Clear button in the first cell, which keeps it in the left
		// sixth of the width.
		fpanel.setLayout(new GridLayout(0, 6));

		JPanel btn = new JPanel();
		btn.add(buttons[8]);
		btn.setBackground(LColor);
		fpanel.add(btn);
		fpanel.setBackground(LColor);

		areaPanel.add(fpanel);

		//-------------- Output area ----------------

		area = new JTextArea(8, 52);
		area.setLineWrap(true);

		area.setBorder(BorderFactory.createTitledBorder("Output - System's console"));
		area.setEditable(false);
		area.setBackground(LColor);

		JScrollPane areaScrollPane = new JScrollPane(area);
		areaScrollPane.setVerticalScrollBarPolicy(
			JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);


		areaPanel.add(areaScrollPane);
		//--------------------------------------------
		return areaPanel;

	}

	/**
	 *
	 * Make the "Help/Content" Panel.
	 */
	public JSplitPane helpContentWin() {

		// Single selection, so the list always marks at most one help topic.
		ContentList = new JList(helpContentNames);
		ContentList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		JScrollPane listScrollPane = new JScrollPane(ContentList);

		//create a editorpane to display html text..
		editorPane = new JEditorPane();
		editorPane.setEditable(false);

		JScrollPane scrollPane = new JScrollPane(editorPane);
		// Vertical bar always shown and horizontal never, so the HTML wraps to the pane's width.
		scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

		//split pane..
		JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
			listScrollPane, scrollPane);
		splitPane.setOneTouchExpandable(true);
		// Divider sits 160 pixels from the left, above the list's 100-pixel minimum width.
		splitPane.setDividerLocation(160);

		//Provide a minimum size for the list in the split pane
		Dimension minimumSize = new Dimension(100, 220);
		listScrollPane.setMinimumSize(minimumSize);
		splitPane.setPreferredSize(new Dimension(440, 440));

		return splitPane;

	}

	/**
	 *
	 * Make "About" dialog!
	 */
	public JDialog aboutTab() {

		JPanel about = new JPanel();

		try {

			about.setLayout(new BorderLayout());

			JPanel logo = new JPanel();
			logo.add(new JLabel(new ImageIcon(headerIcon2)));
			logo.setBackground(LColor);
			about.add(logo, BorderLayout.NORTH);

			JTextPane editor = new JTextPane();
			File file = new File("other/About.txt");
			// Loads the same text file as the intro tab; if loading fails the error is logged and
			// the dialog is still built from whatever was added before the failure.
			editor.setPage("file:///" + file.getAbsolutePath());
			editor.setEditable(false);
			editor.setBackground(LColor);
			about.add(editor, BorderLayout.CENTER);

			JPanel btnPanel = new JPanel();
			btnPanel.add(buttons[7]);
			btnPanel.setBackground(LColor);
			about.add(btnPanel, BorderLayout.SOUTH);

		} catch (IOException ex) {
			Logger.getLogger(GUIEvaluator.class.getName()).log(Level.SEVERE, null, ex);
		}

		// Assigns the field directly and also returns it; addComponents stores the same object
		// again.
		aboutDialog = new JDialog();
		aboutDialog.setTitle("SofoKles - About");
		aboutDialog.setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
		aboutDialog.add(about);
		// pack runs first, then setSize replaces the packed size with a fixed 400 by 500.
		aboutDialog.pack();
		aboutDialog.setSize(400, 500);
		aboutDialog.setResizable(false);
		// Modal, so setVisible(true) blocks the caller until the dialog is hidden; closing only
		// hides it, so the same dialog can be shown again.
		aboutDialog.setModal(true);

		return aboutDialog;

	}

	/**
	 * select Concatenation Panel.
	 */
	public void setConcatenationPanel() {
		// The cast holds because cards is constructed with a CardLayout.
		CardLayout cl = (CardLayout) cards.getLayout();
		cl.show(cards, "Concatenate Collection");
	}

	/**
	 * select Evaluation Panel.
	 */
	public void setEvaluationPanel() {
		CardLayout cl = (CardLayout) cards.getLayout();
		cl.show(cards, "Evaluate Collection");
	}

	/**
	 * select intro Panel.
	 */
	public void setIntroPanel() {
		CardLayout cl = (CardLayout) cards.getLayout();
		cl.show(cards, "Welcome to Stemmer!");
	}

	/**
	 * update console..
	 */
	public void UpdateConsole(String text) {
		// Replaces the whole console text rather than appending to it.
		area.setText(text);
	}

	/**
	 * setting the field's text..
	 */
	public void setField(int pos, String text) {

		// Positions outside 0 to fields.length - 1, i.e. 0 to 2, are ignored silently.
		if ((pos >= 0) && (pos < fields.length)) {
			fields[pos].setText(text);
		}
	}

	/**
	 * 
	 * Creating the text fields for the main app.
	 */
	private void createTextFields() {

		for (int i = 0; i < fieldLabels.length; ++i) {
			fields[i] = new JTextField(15);
			// The action command lets a shared listener tell which field fired.
			fields[i].setActionCommand(fieldLabels[i]);
		}

	}

	/**
	 * 
	 * Creating the buttons for the main app.
	 */
	public void createButtons() {

		for (int i = 0; i < buttonLabels.length; ++i) {
			buttons[i] = new JButton(buttonLabels[i]);
			// A fixed 110 by 25 preferred size keeps every button the same size in the flow-laid
			// rows.
			buttons[i].setPreferredSize(new Dimension(110, 25));
			buttons[i].setActionCommand(buttonLabels[i]);

		}

	}

	/**
	 * show GUI
	 */
	public void showGui() {
		setVisible(true);
	}

	/**
	 * 
	 * private method to scale the images.. 
	 */
	private Image getScaledImage(Image srcImg, int w, int h) {

		BufferedImage resizedImg = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g2 = resizedImg.createGraphics();

		g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
			RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g2.drawImage(srcImg, 0, 0, w, h, null);
		g2.dispose();

		return resizedImg;
	}
}
