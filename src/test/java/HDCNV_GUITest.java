/*
 * Builds the real window and reaches its controls by tab index and by searching the component
 * tree, so the tests depend on the order in which each tab adds its components. When there is no
 * display, the tests are skipped rather than failed. Buttons that pop up messages are clicked
 * through clickAndClose, which closes the dialogs and returns their text.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * The window itself; it needs a display.
 */
public class HDCNV_GUITest {

	@Test
	public void windowHasThreeTabsAndResetClearsTheMainTab() throws Exception {
		assumeFalse("no display", GraphicsEnvironment.isHeadless());
		HDCNV_GUI window = new HDCNV_GUI();
		// The tabbed pane is the first child of the content pane, and tab 0 is the main tab.
		JTabbedPane tabs = (JTabbedPane) window.getContentPane().getComponent(0);
		assertEquals(3, tabs.getTabCount());
		assertEquals("Extra", tabs.getTitleAt(2));

		JPanel main = (JPanel) tabs.getComponentAt(0);
		List<JTextField> fields = find(main, JTextField.class);
		List<JCheckBox> boxes = find(main, JCheckBox.class);
		assertEquals(3, fields.size());
		for (JTextField field : fields)
			field.setText("50");
		for (JCheckBox box : boxes)
			box.setSelected(false);
		for (JButton button : find(main, JButton.class))
			if (button.getText().equals("Reset"))
				button.doClick();

		// Reset must empty all three fields and leave three boxes ticked, though every box was
		// unticked before.
		for (JTextField field : fields)
			assertEquals("", field.getText());
		int ticked = 0;
		for (JCheckBox box : boxes)
			if (box.isSelected())
				ticked++;
		assertEquals(3, ticked);
		window.dispose();
	}

	@Test
	public void inputTabRefusesAColumnCountBelowSix() throws Exception {
		assumeFalse("no display", GraphicsEnvironment.isHeadless());
		HDCNV_GUI window = new HDCNV_GUI();
		JPanel input = (JPanel) ((JTabbedPane) window.getContentPane().getComponent(0)).getComponentAt(1);
		find(input, JRadioButton.class).get(0).setSelected(true);
		JTextField columns = find(input, JTextField.class).get(0);
		JButton submit = find(input, JButton.class).get(0);
		// Neither a word nor a count under six changes extraInfo or extraColumns, and both give
		// the same message.
		for (String count : new String[] {"nine", "4"}) {
			columns.setText(count);
			assertEquals(Arrays.asList("Please enter a number of columns of six or more."), clickAndClose(submit));
			assertFalse(HDCNV_GUI.extraInfo);
			assertEquals(0, HDCNV_GUI.extraColumns);
		}
		// Eight columns are accepted, and extraColumns becomes 2, the count beyond the six columns
		// of HEADER.
		columns.setText("8");
		assertEquals(Arrays.asList("Your input has been received."), clickAndClose(submit));
		assertTrue(HDCNV_GUI.extraInfo);
		assertEquals(2, HDCNV_GUI.extraColumns);
		window.dispose();
	}

	/** Clicks the button, closing each message that it shows, and returns the messages. */
	private static List<Object> clickAndClose(JButton button) throws InterruptedException {
		final List<Object> messages = new ArrayList<Object>();
		// doClick runs the handler on this thread, and a modal dialog would block it until closed.
		// So this thread polls every 50 ms for showing dialogs, records each JOptionPane message
		// and disposes the dialog.
		Thread closer = new Thread() {
			public void run() {
				while (!isInterrupted()) {
					for (Window shown : Window.getWindows())
						if (shown instanceof JDialog && shown.isShowing()) {
							messages.add(find((JDialog) shown, JOptionPane.class).get(0).getMessage());
							shown.dispose();
						}
					try {
						Thread.sleep(50);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		};
		closer.start();
		try {
			button.doClick();
		} finally {
			// Interrupting and joining in finally stops the poller even if the click throws, and
			// the join makes its additions to messages visible here.
			closer.interrupt();
			closer.join();
		}
		return messages;
	}

	/**
	 * Searches depth-first in child order, so get(0) is the first match in the tree. Children of a
	 * matching component are not searched.
	 */
	private static <T> List<T> find(Container parent, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component child : parent.getComponents()) {
			if (type.isInstance(child))
				found.add(type.cast(child));
			else if (child instanceof Container)
				found.addAll(find((Container) child, type));
		}
		return found;
	}
}
