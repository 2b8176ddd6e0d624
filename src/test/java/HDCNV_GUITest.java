import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeFalse;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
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

		for (JTextField field : fields)
			assertEquals("", field.getText());
		int ticked = 0;
		for (JCheckBox box : boxes)
			if (box.isSelected())
				ticked++;
		assertEquals(3, ticked);
		window.dispose();
	}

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
