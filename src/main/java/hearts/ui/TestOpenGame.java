package hearts.ui;

import hearts.robots.RandomRobot;
import hearts.robots.SmartRobot;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Assert;
import org.junit.Test;

/**
 * Tests of the windows, run on a screen (Xvfb where there is none).
 */
public class TestOpenGame {

	/** The components of the given type under the container, in the order they were added */
	static <T extends Component> ArrayList<T> find(Container pContainer, Class<T> pType) {
		ArrayList<T> found = new ArrayList<T>();
		for (Component c : pContainer.getComponents()) {
			if (pType.isInstance(c))
				found.add(pType.cast(c));
			if (c instanceof Container)
				found.addAll(find((Container) c, pType));
		}
		return found;
	}

	/** The open window of the given title, or null */
	static JFrame frame(String pTitle) {
		for (Frame f : Frame.getFrames()) {
			if (f.isDisplayable() && pTitle.equals(f.getTitle()))
				return (JFrame) f;
		}
		return null;
	}

	@After
	public void closeWindows() {
		for (Frame f : Frame.getFrames())
			f.dispose();
	}

	@Test
	public void testSettingsWindowOk() {
		// job 1: with PAPER made human and level 5 set on ROCK, OK keeps each name's level and opens the game
		new OpenGame();
		JFrame settings = frame("Settings");
		ArrayList<JButton> buttons = find(settings, JButton.class);
		find(settings, JRadioButton.class).get(1).doClick();
		buttons.get(0).doClick();
		JFrame level = frame("ROBOT LEVEL");
		find(level, JRadioButton.class).get(4).doClick();
		find(level, JButton.class).get(0).doClick();
		buttons.get(4).doClick();

		Assert.assertEquals("PAPER", OpenGame.gHuman1);
		Assert.assertEquals("5", OpenGame.gFlevel.get("ROCK"));
		Assert.assertEquals("1", OpenGame.gFlevel.get("PAPER"));
		Assert.assertTrue(OpenGame.gEngine.getRobot("ROCK") instanceof SmartRobot);
		Assert.assertTrue(OpenGame.gEngine.getRobot("SCISSORS") instanceof RandomRobot);
		Assert.assertTrue(frame("Hearts").isShowing());
		Assert.assertNull(frame("Settings"));
	}

	@Test
	public void testSettingsWindowRefusesNames() {
		// job 1: a duplicate or an empty name shows an error window and starts no game
		new OpenGame();
		JFrame settings = frame("Settings");
		ArrayList<JTextField> fields = find(settings, JTextField.class);
		JButton ok = find(settings, JButton.class).get(4);
		fields.get(1).setText("ROCK");
		ok.doClick();
		Assert.assertNotNull(frame("Two players Can t have the same name"));
		fields.get(1).setText("");
		ok.doClick();
		Assert.assertNotNull(frame("PLAYER Must Have a name"));
		Assert.assertNull(frame("Hearts"));
		Assert.assertTrue(settings.isDisplayable());
	}
}
