/*
 * Builds a three-tab Swing window that collects the settings for a copy-number hotspot run and
 * then starts it. The HD-CNV tab takes the overlap and family percents, an input directory and
 * three output toggles. Run rereads those fields, copies the reciprocal box into
 * BuildGraph.reciprocal, calls BuildGraph.processDirectory and reports the outcome in dialogs. The
 * Input tab shows an example table of the expected column layout and sets the static extraInfo and
 * extraColumns from the user's answers. The Extra tab passes typed sample lines to
 * FormatInput.createSampleList and sets numSamples, so those statics only move from their start
 * values if Input or Extra is submitted before Run.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.JTextComponent;
import javax.swing.text.Keymap;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class HDCNV_GUI extends javax.swing.JFrame{
    /**
     * Run and Enter in the directory field both store that field's text here, and Reset sets it
     * back to the empty string.
     */
    String directory = "";
    /**
     * Overlap percent passed to BuildGraph.processDirectory; 40 is the value used at start, on
     * Reset and whenever Run finds the field blank.
     */
    double percentOverlap = 40;
    /**
     * Family percent passed to BuildGraph.processDirectory; 99 is the value used at start, on
     * Reset and whenever Run finds the field blank.
     */
    double familyPercent = 99;
    /**
     * The three output toggles hold the checkbox states as of the last successful Run; they start
     * true to match the boxes, which are also preselected.
     */
    boolean graphFiles = true;
    boolean trackFiles = true;
    boolean scriptFiles = true;
    /**
     * Set to true only after a Sample Data submission whose count parses; nothing in this class
     * sets it back to false, Reset included.
     */
    boolean samplesProvided = false;
    boolean reciprocal = false;
    /**
     * Raw text of the sample area as last submitted, where each line is meant to hold a numeric
     * sample ID followed by genotype and tissue type.
     */
    String samples = "";
    /**
     * These statics are written by this GUI and read by FormatInput. They keep
     * their values until the next submit, and the Reset button does not clear them.
     */
    public static boolean extraInfo = false;
    /**
     * Number of optional columns after the six required ones; it stays 0 until a Yes submission
     * with seven or more columns.
     */
    public static int extraColumns = 0;
    /**
     * Sample count typed on the Extra tab; any value Integer.parseInt accepts, including zero or a
     * negative number, is stored unchanged.
     */
    public static int numSamples = 0;
    
    
    /**
     * Builds every component but does not show the frame; main calls setVisible afterwards on the
     * event thread.
     */
    public HDCNV_GUI() {
        initComponents();
    }

    /**
     * Creates all components first, then wires listeners, sets texts and defaults, lays out each
     * of the three tabs and finally sizes the frame. Each component must exist before a
     * GroupLayout group adds it, which is why every constructor call comes at the top.
     */
    private void initComponents() {

        tabParent = new JTabbedPane();
        tabMain = new JPanel();
        labelPercent = new JLabel();
        labelFamily = new JLabel();
        textPercent = new JTextField();
        textFamiy = new JTextField();
        buttonExit = new JButton();
        buttonGo = new JButton();
        buttonClear = new JButton();
        labelDirectory = new JLabel();
        textDirectory = new JTextField();
        checkUCSCTrack = new JCheckBox();
        checkGraph = new JCheckBox();
        checkScriptFiles = new JCheckBox();
        checkReciprocal = new JCheckBox();
        labelRequiredFields = new JLabel();
        tabInput = new JPanel();
        buttonInputData = new JButton();
        jScrollPane2 = new JScrollPane();
        tableSampleInput = new JTable();
        labelInput1 = new JLabel();
        labelInput2 = new JLabel();
        labelInput3 = new JLabel();
        labelInput4 = new JLabel();
        labelInput5 = new JLabel();
        labelInput7 = new JLabel();
        labelInput6 = new JLabel();
        textNumOfColumns = new JTextField();
        radioInputYes = new JRadioButton();
        radioInputNo = new JRadioButton();
        tabExtra = new JPanel();
        labelSampleData = new JLabel();
        textNumSamples = new JTextField();
        labelNumSamples = new JLabel();
        labelSampleInfo1 = new JLabel();
        jScrollPane1 = new JScrollPane();
        textArraySamples = new JTextArea();
        labelSampleInfo2 = new JLabel();
        buttonSampleData = new JButton();

        // Closing the window ends the JVM, the same as the Exit button.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setTitle("HD-CNV ** PennCNV Version2: Hotspot Detector of Copy Number Variants");
        setBackground(new Color(203, 203, 212));
        setForeground(new Color(204, 204, 255));
        // The frame cannot be resized, so the fixed pixel widths and gaps in the layouts below
        // keep their intended positions.
        setResizable(false);

        tabParent.setBackground(new Color(191, 191, 199));

        labelPercent.setText("Percent required for overlap:");

        labelFamily.setText("Percent required for family:");

        // Enter in the percent field stores the value at once; Run parses the field again anyway,
        // so this early copy only matters between the Enter key and Run.
        textPercent.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                textPercentActionPerformed(evt);
            }
        });

        textFamiy.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                textFamiyActionPerformed(evt);
            }
        });

        buttonExit.setText("Exit");
        buttonExit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonExitActionPerformed(evt);
            }
        });

        buttonGo.setText("Run");
        buttonGo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonGoActionPerformed(evt);
            }
        });

        buttonClear.setText("Reset");
        buttonClear.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonClearActionPerformed(evt);
            }
        });

        labelDirectory.setText("Input directory:");

        textDirectory.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                textDirectoryActionPerformed(evt);
            }
        });
        // Adds the Meta and Ctrl copy, paste and cut shortcuts from defaultBindings to this
        // field's keymap, looking the action names up in the field's own action list.
        // defaultBindings is a static final filled when the class loads, so it is ready here even
        // though it is declared further down.
        Keymap keymap = textDirectory.getKeymap();
        JTextComponent.loadKeymap(keymap, defaultBindings, textDirectory.getActions());

        // The three output boxes start selected, matching the true start values of graphFiles,
        // trackFiles and scriptFiles.
        checkUCSCTrack.setSelected(true);
        checkUCSCTrack.setText("Generate UCSC Tracks");

        checkGraph.setSelected(true);
        checkGraph.setText("Generate Graph Files");

        checkScriptFiles.setSelected(true);
        checkScriptFiles.setText("Generate Gephi Scripts");

        // The reciprocal box starts from the field's value, false; Run later copies the box state
        // straight into BuildGraph.reciprocal.
        checkReciprocal.setSelected(reciprocal);
        checkReciprocal.setText("Reciprocal Overlap");

        // Style value 1 is Font.BOLD.
        labelRequiredFields.setFont(new Font("Lucida Grande", 1, 13));
        labelRequiredFields.setText("Hotspot Detection Data");

        // Horizontally: a 24 px margin, a column of labels plus the graph box, a 31 px gap, then
        // the fields, Run and the reciprocal and script boxes; Reset and Exit are pushed right by
        // a fixed 231 px gap, and the heading sits alone 223 px from the left.
        GroupLayout tabMainLayout = new GroupLayout(tabMain);
        tabMain.setLayout(tabMainLayout);
        tabMainLayout.setHorizontalGroup(
            tabMainLayout.createParallelGroup(GroupLayout.LEADING)
            .add(tabMainLayout.createSequentialGroup()
                .add(24, 24, 24)
                .add(tabMainLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(tabMainLayout.createSequentialGroup()
                        .add(tabMainLayout.createParallelGroup(GroupLayout.LEADING)
                            .add(labelFamily)
                            .add(labelDirectory)
                            .add(labelPercent)
                            .add(checkGraph))
                        .add(31, 31, 31)
                        .add(tabMainLayout.createParallelGroup(GroupLayout.LEADING)
                            .add(tabMainLayout.createSequentialGroup()
                                .add(tabMainLayout.createParallelGroup(GroupLayout.LEADING)
                                    .add(tabMainLayout.createSequentialGroup()
                                        .add(231, 231, 231)
                                        .add(buttonClear)
                                        .addPreferredGap(LayoutStyle.RELATED)
                                        .add(buttonExit))
                                    .add(tabMainLayout.createSequentialGroup()
                                        .add(textDirectory, GroupLayout.PREFERRED_SIZE, 181, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.UNRELATED)
                                        .add(tabMainLayout.createParallelGroup()
                                            .add(checkReciprocal)
                                            .add(buttonGo, GroupLayout.PREFERRED_SIZE, 101, GroupLayout.PREFERRED_SIZE)
                                            .add(checkScriptFiles))))
                                .addContainerGap())
                            .add(tabMainLayout.createSequentialGroup()
                                .add(tabMainLayout.createParallelGroup(GroupLayout.LEADING)
                                    .add(checkUCSCTrack)
                                    .add(textFamiy, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                                    .add(textPercent, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE))
                                .add(0, 0, Short.MAX_VALUE))))
                    .add(tabMainLayout.createSequentialGroup()
                        .add(223, 223, 223)
                        .add(labelRequiredFields)
                        .addContainerGap())))
        );
        // Vertically, each row aligns on the text baseline, so the percent row also carries the
        // reciprocal box and the directory row carries Run. The gap before Reset and Exit is at
        // least 107 px and may grow, which keeps those buttons at the bottom of the tab.
        tabMainLayout.setVerticalGroup(
            tabMainLayout.createParallelGroup(GroupLayout.LEADING)
            .add(tabMainLayout.createSequentialGroup()
                .add(18, 18, 18)
                .add(labelRequiredFields)
                .add(32, 32, 32)
                .add(tabMainLayout.createParallelGroup(GroupLayout.BASELINE)
                    .add(textPercent, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(labelPercent)
                    .add(checkReciprocal))
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(tabMainLayout.createParallelGroup(GroupLayout.BASELINE)
                    .add(textFamiy, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(labelFamily))
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(tabMainLayout.createParallelGroup(GroupLayout.BASELINE)
                    .add(labelDirectory)
                    .add(textDirectory, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(buttonGo))
                .add(18, 18, 18)
                .add(tabMainLayout.createParallelGroup(GroupLayout.BASELINE)
                    .add(checkGraph)
                    .add(checkUCSCTrack)
                    .add(checkScriptFiles))
                .addPreferredGap(LayoutStyle.RELATED, 107, Short.MAX_VALUE)
                .add(tabMainLayout.createParallelGroup(GroupLayout.BASELINE)
                    .add(buttonExit)
                    .add(buttonClear))
                .addContainerGap())
        );

        // Tabs appear in the order they are added: HD-CNV, Input, Extra.
        tabParent.addTab("HD-CNV", tabMain);

        buttonInputData.setText("Submit Input");
        buttonInputData.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonInputDataActionPerformed(evt);
            }
        });

        // The table only displays an example of the input format. Each of the three rows gives six
        // values for seven headings, so the Extra cell in every row is left empty.
        tableSampleInput.setModel(new DefaultTableModel(
            new Object [][] {
                {new Integer(1), new Integer(1), new Integer(50), new Integer(100), "186", "Amp"},
                {new Integer(2), new Integer(1), new Integer(60), new Integer(105), "187", "Del"},
                {new Integer(3), new Integer(1), new Integer(80), new Integer(300), "188", "Amp"}
            },
            new String [] {
                "ID", "Chromosome", "Start", "End", "Sample", "Type", "Extra"
            }
        ) {
            // getColumnClass returns these, so JTable uses its numeric renderers and editors for
            // the first four columns and plain text for the last three.
            Class[] types = new Class [] {
                Integer.class, Integer.class, Integer.class, Integer.class, String.class, String.class, String.class
            };
            // Every column but Extra is editable. Both arrays are indexed by column and hold seven
            // entries for the seven headings, so adding an eighth heading without extending them
            // would throw ArrayIndexOutOfBoundsException.
            boolean[] canEdit = new boolean [] {
                true, true, true, true, true, true, false
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        tableSampleInput.setGridColor(new Color(102, 102, 102));
        // Header dragging and, below, per-column resizing are turned off, keeping the columns in
        // the order the labels say the file must follow.
        tableSampleInput.getTableHeader().setReorderingAllowed(false);
        jScrollPane2.setViewportView(tableSampleInput);
        tableSampleInput.getColumnModel().getColumn(0).setResizable(false);
        tableSampleInput.getColumnModel().getColumn(1).setResizable(false);
        tableSampleInput.getColumnModel().getColumn(2).setResizable(false);
        tableSampleInput.getColumnModel().getColumn(3).setResizable(false);
        tableSampleInput.getColumnModel().getColumn(4).setResizable(false);
        tableSampleInput.getColumnModel().getColumn(5).setResizable(false);
        tableSampleInput.getColumnModel().getColumn(6).setResizable(false);

        labelInput1.setText("Here is a sample input file:");

        labelInput2.setText("ID, Chromosome, Start, End, Sample and Type are required columns. Extra means optional columns.");

        labelInput3.setText("Headings must be in the same order as displayed above, and the file must be sorted by starting");

        labelInput4.setText("position. The ID numbers must be unique and should be added once the file is sorted.");

        labelInput5.setText("You may have any number of optional columns, after the required columns.");

        labelInput7.setText("How many columns does the file have in total?");

        labelInput6.setText("Should the optional columns be reprinted in the final output files?");

        textNumOfColumns.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                textNumOfColumnsActionPerformed(evt);
            }
        });

        radioInputYes.setText("Yes");

        radioInputNo.setText("No");
        radioInputNo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                radioInputNoActionPerformed(evt);
            }
        });
        // Grouping the radios makes them mutually exclusive. Neither starts selected, and Submit
        // Input treats that case the same as No.
        ButtonGroup inputChoice = new ButtonGroup();
        inputChoice.add(radioInputYes);
        inputChoice.add(radioInputNo);

        // The column-count row puts the Submit Input button at the far right through a stretchable
        // gap, and the fourth help label is indented 6 px so its text continues the sentence on
        // the line above.
        GroupLayout tabInputLayout = new GroupLayout(tabInput);
        tabInput.setLayout(tabInputLayout);
        tabInputLayout.setHorizontalGroup(
            tabInputLayout.createParallelGroup(GroupLayout.LEADING)
            .add(tabInputLayout.createSequentialGroup()
                .addContainerGap()
                .add(tabInputLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(tabInputLayout.createSequentialGroup()
                        .add(labelInput7)
                        .addPreferredGap(LayoutStyle.UNRELATED)
                        .add(textNumOfColumns, GroupLayout.PREFERRED_SIZE, 63, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(buttonInputData))
                    .add(GroupLayout.TRAILING, tabInputLayout.createSequentialGroup()
                        .add(jScrollPane2)
                        .addContainerGap())
                    .add(tabInputLayout.createSequentialGroup()
                        .add(tabInputLayout.createParallelGroup(GroupLayout.LEADING)
                            .add(labelInput1)
                            .add(labelInput2)
                            .add(labelInput3)
                            .add(tabInputLayout.createSequentialGroup()
                                .add(6, 6, 6)
                                .add(labelInput4))
                            .add(labelInput5)
                            .add(tabInputLayout.createSequentialGroup()
                                .add(labelInput6)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(radioInputYes)
                                .add(18, 18, 18)
                                .add(radioInputNo)))
                        .add(0, 1, Short.MAX_VALUE))))
        );
        tabInputLayout.setVerticalGroup(
            tabInputLayout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, tabInputLayout.createSequentialGroup()
                .add(26, 26, 26)
                .add(labelInput1)
                .add(18, 18, 18)
                .add(jScrollPane2, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                .add(18, 18, 18)
                .add(labelInput2)
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(labelInput3)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(labelInput4)
                .add(26, 26, 26)
                .add(labelInput5)
                .add(tabInputLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(tabInputLayout.createSequentialGroup()
                        .add(0, 0, Short.MAX_VALUE)
                        .add(buttonInputData))
                    .add(tabInputLayout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.UNRELATED)
                        .add(tabInputLayout.createParallelGroup(GroupLayout.BASELINE)
                            .add(labelInput6)
                            .add(radioInputYes)
                            .add(radioInputNo))
                        .addPreferredGap(LayoutStyle.UNRELATED)
                        .add(tabInputLayout.createParallelGroup(GroupLayout.BASELINE)
                            .add(labelInput7)
                            .add(textNumOfColumns, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .add(0, 22, Short.MAX_VALUE)))
                .addContainerGap())
        );

        tabParent.addTab("  Input  ", tabInput);

        labelSampleData.setText("Sample data:");

        textNumSamples.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                textNumSamplesActionPerformed(evt);
            }
        });

        labelNumSamples.setText("Number of samples:");

        labelSampleInfo1.setText("For each sample, type the numerical sample ID followed by genotype, tissue type.");

        // Rows and columns only set a preferred size; the layout below fixes the scroll pane at
        // 617 px wide and 117 px tall.
        textArraySamples.setColumns(20);
        textArraySamples.setRows(5);
        // Example content in the format the labels describe. If the user does not edit it, Submit
        // Sample Data sends this text unchanged.
        textArraySamples.setText("168, wt, cb\n169, hq, sp");
        jScrollPane1.setViewportView(textArraySamples);

        labelSampleInfo2.setText("Each sample should go on its own line.");

        buttonSampleData.setText("Submit Sample Data");
        buttonSampleData.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonSampleDataActionPerformed(evt);
            }
        });

        // The sample labels and count field share a leading edge under the heading, and the submit
        // button is pushed to the right edge by a stretchable container gap.
        GroupLayout tabExtraLayout = new GroupLayout(tabExtra);
        tabExtra.setLayout(tabExtraLayout);
        tabExtraLayout.setHorizontalGroup(
            tabExtraLayout.createParallelGroup(GroupLayout.LEADING)
            .add(tabExtraLayout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(tabExtraLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(tabExtraLayout.createSequentialGroup()
                        .add(jScrollPane1, GroupLayout.PREFERRED_SIZE, 617, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())
                    .add(tabExtraLayout.createSequentialGroup()
                        .add(tabExtraLayout.createParallelGroup(GroupLayout.TRAILING)
                            .add(GroupLayout.LEADING, labelSampleData)
                            .add(GroupLayout.LEADING, tabExtraLayout.createSequentialGroup()
                                .add(labelNumSamples)
                                .add(33, 33, 33)
                                .add(textNumSamples, GroupLayout.PREFERRED_SIZE, 63, GroupLayout.PREFERRED_SIZE))
                            .add(GroupLayout.LEADING, labelSampleInfo1, GroupLayout.PREFERRED_SIZE, 508, GroupLayout.PREFERRED_SIZE)
                            .add(GroupLayout.LEADING, labelSampleInfo2))
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
            .add(GroupLayout.TRAILING, tabExtraLayout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(buttonSampleData))
        );
        tabExtraLayout.setVerticalGroup(
            tabExtraLayout.createParallelGroup(GroupLayout.LEADING)
            .add(tabExtraLayout.createSequentialGroup()
                .addContainerGap()
                .add(labelSampleData)
                .add(18, 18, 18)
                .add(tabExtraLayout.createParallelGroup(GroupLayout.BASELINE)
                    .add(labelNumSamples)
                    .add(textNumSamples, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(labelSampleInfo1, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(labelSampleInfo2)
                .addPreferredGap(LayoutStyle.RELATED, 77, Short.MAX_VALUE)
                .add(jScrollPane1, GroupLayout.PREFERRED_SIZE, 117, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(buttonSampleData)
                .add(4, 4, 4))
        );

        tabParent.addTab("Extra", tabExtra);

        // The tabbed pane is fixed at 650 px wide with its preferred height; the trailing gaps
        // have a zero minimum, so a larger frame leaves empty space instead of stretching the
        // tabs.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(tabParent, GroupLayout.PREFERRED_SIZE, 650, GroupLayout.PREFERRED_SIZE)
                .add(0, 0, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(tabParent, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .add(0, 0, Short.MAX_VALUE))
        );
        // Centres a 690 by 500 frame on the screen; for example, a 1920 by 1080 screen gives x =
        // 615 and y = 290. pack then resizes the frame to its layout's preferred size but keeps
        // that top-left corner, so the frame is exactly centred only when that size is 690 by 500.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-690)/2, (screenSize.height-500)/2, 690, 500);
        pack();
    }

    /**
     * Enter stores the parsed percent; Run parses the same text again, so the value used for the
     * analysis always comes from the field at Run time.
     */
    private void textPercentActionPerformed(ActionEvent evt) {
        percentOverlap = Double.parseDouble(textPercent.getText());
    }

    /**
     * Reset restores the two percent defaults and empties the three text fields, so a later Run
     * shows the default dialogs and uses 40 and 99 again. It leaves the reciprocal box, the radio
     * choice, the Extra tab and every static as they are.
     */
    private void buttonClearActionPerformed(ActionEvent evt) {
        percentOverlap = 40;
        familyPercent = 99;
        directory = "";
        textDirectory.setText("");
        textPercent.setText("");
        textFamiy.setText("");
        checkUCSCTrack.setSelected(true);
        checkGraph.setSelected(true);
        checkScriptFiles.setSelected(true);
    }

    /**
     * The analysis runs inside this listener on the Swing event thread, so the window neither
     * repaints nor responds until processDirectory returns.
     */
    private void buttonGoActionPerformed(ActionEvent evt) {
        // An empty field falls back to the same default used at start-up and on reset. Any other
        // text is parsed with Double.parseDouble, and a non-numeric entry stops the run with a
        // message.
        try{
            if(textPercent.getText().equals("")){
                JOptionPane.showMessageDialog(this, "You have not selected a percent for merges. \n A default of 40% will be used");
                percentOverlap = 40;
            }else
                percentOverlap = Double.parseDouble(textPercent.getText());
            if(textFamiy.getText().equals("")){
                JOptionPane.showMessageDialog(this, "You have not selected a percent for families. \n A default of 99% will be used");
                familyPercent = 99;
            }else
                familyPercent = Double.parseDouble(textFamiy.getText());
        }catch(NumberFormatException e){
            JOptionPane.showMessageDialog(this, "Please enter the percents as numbers.");
            return;
        }
        // The percents are checked before the directory, so a blank directory still shows the
        // default-percent dialogs first.
        if(textDirectory.getText().equals("")){
            JOptionPane.showMessageDialog(this, "Please enter a working directory.");
        }else{
            // The directory and toggles are copied only after both percents parse and the
            // directory is present; a rejected Run leaves them as the previous Run set them.
            directory = textDirectory.getText();
            graphFiles = checkGraph.isSelected();
            trackFiles = checkUCSCTrack.isSelected();
            scriptFiles = checkScriptFiles.isSelected();
            // BuildGraph takes the reciprocal flag as a static rather than an argument, so it has
            // to be set before processDirectory is called.
            BuildGraph.reciprocal = checkReciprocal.isSelected();
            try{
                BuildGraph.processDirectory(directory, percentOverlap, familyPercent, graphFiles, trackFiles, scriptFiles);
                JOptionPane.showMessageDialog(this, "Analysis completed.");
            }catch(HDCNVInputException ie){
                JOptionPane.showMessageDialog(this, ie.getMessage());
            }catch(Exception e){
                JOptionPane.showMessageDialog(this, "There was an error processing your files. \n Please check your input and try again \n .");
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Ends the JVM at once with status 0 and no confirmation.
     */
    private void buttonExitActionPerformed(ActionEvent evt) {
        System.exit(0);
    }

       
    private void buttonInputDataActionPerformed(ActionEvent evt) {
            // radioInputYes and radioInputNo are in a ButtonGroup, so only one is selected. The
            // confirmation dialog below is shown only once the input has been taken.
            if(radioInputYes.isSelected()){
                int columns;
                try{
                    columns = Integer.parseInt(textNumOfColumns.getText());
                }catch(NumberFormatException e){
                    columns = 0;
                }
                // Empty, non-numeric or fewer than six columns leave the earlier input as it was.
                if(columns < 6){
                    JOptionPane.showMessageDialog(this, "Please enter a number of columns of six or more.");
                    return;
                }
                extraInfo = true;
                // Column count minus the six required columns (ID, Chromosome, Start, End, Sample,
                // Type) gives the optional ones; for example, 9 columns gives extraColumns = 3.
                // A total of exactly 6 turns extraInfo back off even though "Yes" was picked.
                extraColumns = columns-6;
                if(extraColumns == 0 ) extraInfo = false;
            }else{ 
                // No, or no choice at all, turns extraInfo off but leaves extraColumns at whatever
                // an earlier Yes submission set.
                extraInfo = false;
            }
            JOptionPane.showMessageDialog(this, "Your input has been received.");
    }  
    
    
    /**
     * Like the overlap field, Enter stores the family percent, and Run parses the field again
     * before using it.
     */
    private void textFamiyActionPerformed(ActionEvent evt) {
        familyPercent = Double.parseDouble(textFamiy.getText());
    }  
    
    
    /**
     * Enter copies the directory text; Run overwrites it from the field in any case.
     */
    private void textDirectoryActionPerformed(ActionEvent evt) {
        directory = textDirectory.getText();
    }  
    

    /**
     * Intentionally empty: the sample count is read only when Submit Sample Data is pressed.
     */
    private void textNumSamplesActionPerformed(ActionEvent evt) {
    }  
    
    private void buttonSampleDataActionPerformed(ActionEvent evt) {
        // An empty sample count means the whole submission is ignored, even if the text area has
        // content. The dialog below still reports success. The count is parsed but is not checked
        // against the number of lines in the text area.
        if(!textNumSamples.getText().equals("")){
            try{
                numSamples = Integer.parseInt(textNumSamples.getText());
            }catch(NumberFormatException e){
                JOptionPane.showMessageDialog(this, "Please enter the number of samples as a whole number.");
                return;
            }
            // These are set only after the count parses, so a non-numeric count leaves
            // samplesProvided, samples and numSamples as the previous submission set them.
            samplesProvided = true;
            samples = textArraySamples.getText();
            // The raw text goes to FormatInput.createSampleList exactly as typed, including any
            // blank lines or extra spaces.
            FormatInput.createSampleList(samples);
        }
        JOptionPane.showMessageDialog(this, "Your sample data has been received.");
    }  

    /**
     * Intentionally empty: the column count is read only when Submit Input is pressed.
     */
    private void textNumOfColumnsActionPerformed(ActionEvent evt) {
    }  
       
    /**
     * Intentionally empty: the selected radio is read only when Submit Input is pressed.
     */
    private void radioInputNoActionPerformed(ActionEvent evt) {
    }  
          
    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // If the platform look and feel cannot be loaded, the failure is logged at SEVERE and
        // Swing keeps its default look and feel, so startup continues.
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(HDCNV_GUI.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(HDCNV_GUI.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(HDCNV_GUI.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(HDCNV_GUI.class.getName()).log(Level.SEVERE, null, ex);
        }
        // The frame is built and shown on the event thread, which Swing requires for creating and
        // showing components.
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                new HDCNV_GUI().setVisible(true);
            }
        });
    }

    // Copy, paste and cut shortcuts for both the Meta (Command) and Ctrl modifiers.
    private static final JTextComponent.KeyBinding[] defaultBindings = {
		    new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.META_MASK),
							       DefaultEditorKit.copyAction),
		    new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.META_MASK),
							       DefaultEditorKit.pasteAction),
		    new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.META_MASK),
							       DefaultEditorKit.cutAction),
		    new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_MASK),
							       DefaultEditorKit.copyAction),
		    new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_MASK),
							       DefaultEditorKit.pasteAction),
		    new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.CTRL_MASK),
							       DefaultEditorKit.cutAction)
		};

    /**
     * Component references, each assigned once in initComponents; the handlers read them directly,
     * so they only work after the constructor has finished.
     */
    private JButton buttonClear;
    private JButton buttonExit;
    private JButton buttonGo;
    private JButton buttonInputData;
    private JButton buttonSampleData;
    private JCheckBox checkGraph;
    private JCheckBox checkUCSCTrack;
    private JCheckBox checkScriptFiles;
    private JCheckBox checkReciprocal;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JLabel labelDirectory;
    private JLabel labelFamily;
    private JLabel labelInput1;
    private JLabel labelInput2;
    private JLabel labelInput3;
    private JLabel labelInput4;
    private JLabel labelInput5;
    private JLabel labelInput6;
    private JLabel labelInput7;
    private JLabel labelNumSamples;
    private JLabel labelPercent;
    private JLabel labelRequiredFields;
    private JLabel labelSampleData;
    private JLabel labelSampleInfo1;
    private JLabel labelSampleInfo2;
    private JRadioButton radioInputNo;
    private JRadioButton radioInputYes;
    private JPanel tabExtra;
    private JPanel tabInput;
    private JPanel tabMain;
    private JTabbedPane tabParent;
    private JTable tableSampleInput;
    private JTextArea textArraySamples;
    private JTextField textDirectory;
    /**
     * textFamiy holds the family percent and is laid out next to labelFamily.
     */
    private JTextField textFamiy;
    private JTextField textNumOfColumns;
    private JTextField textNumSamples;
    private JTextField textPercent;

}
