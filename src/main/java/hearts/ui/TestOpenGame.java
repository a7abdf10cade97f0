package hearts.ui;

import static hearts.game.TestGameEngine.cards;

import hearts.game.Event;
import hearts.game.GameEngine;
import hearts.robots.IRobot;
import hearts.robots.PredictableRobot;
import hearts.robots.RandomRobot;
import hearts.robots.SmartRobot;
import hearts.util.AllCards;
import hearts.util.Card;
import hearts.util.CardImages;
import hearts.util.CardList;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Desktop;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.After;
import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.rules.Timeout;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;

/**
 * Tests of the windows, built by OpenGame as the program builds them. They
 * need a screen (Xvfb where there is none); the dialogs are answered from a
 * timer.
 */
public class TestOpenGame {

	/**
	 * Order 0 makes the timeout the outer rule, so a test that hangs on the event thread still
	 * fails after 120 seconds.
	 */
	@Rule(order = 0)
	public Timeout fTimeout = Timeout.seconds(120);

	/** Runs each test on the event thread, where the program's clicks run */
	@Rule(order = 1)
	public TestRule fOnEventThread = new TestRule() {
		public Statement apply(final Statement pTest, Description pDescription) {
			return new Statement() {
				public void evaluate() throws Throwable {
					final Throwable[] thrown = new Throwable[1];
					// invokeAndWait would wrap a failure in an InvocationTargetException; catching
					// inside and rethrowing keeps the assertion error itself. A modal dialog
					// opened here blocks inside the click, while its own event loop keeps the
					// answer timer firing.
					SwingUtilities.invokeAndWait(new Runnable() {
						public void run() {
							try {
								pTest.evaluate();
							} catch (Throwable t) {
								thrown[0] = t;
							}
						}
					});
					if (thrown[0] != null)
						throw thrown[0];
				}
			};
		}
	};

	/** "title: message" of each dialog that answer() closed */
	static ArrayList<String> sDialogs = new ArrayList<String>();
	/**
	 * Kept so closeWindows can stop timers whose answers were not all used, before they answer the
	 * next test's dialogs.
	 */
	private static ArrayList<Timer> sTimers = new ArrayList<Timer>();

	/** The components of the given type under the container, in the order they were added */
	static <T extends Component> ArrayList<T> find(Container pContainer, Class<T> pType) {
		// Depth-first in add order; the index lookups in the tests (button 4, text area 1, field
		// 5) depend on it.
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
			// Frame.getFrames still lists disposed frames; isDisplayable leaves them out.
			if (f.isDisplayable() && pTitle.equals(f.getTitle()))
				return (JFrame) f;
		}
		return null;
	}

	/** From now on, closes each dialog that shows with the next answer: a button's text, or a text to type before OK */
	static void answer(String... pAnswers) {
		final LinkedList<String> answers = new LinkedList<String>(Arrays.asList(pAnswers));
		// A Swing timer, not a thread, so it runs on the event thread while a modal dialog waits.
		// It answers one dialog per 50 ms tick.
		final Timer timer = new Timer(50, null);
		timer.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				for (Window w : Window.getWindows()) {
					if (w instanceof JDialog && w.isShowing() && !answers.isEmpty()) {
						// Assumes every showing dialog holds a JOptionPane; another kind of dialog
						// makes get(0) throw in the timer.
						JOptionPane pane = find((JDialog) w, JOptionPane.class).get(0);
						sDialogs.add(((JDialog) w).getTitle() + ": " + pane.getMessage());
						String answer = answers.remove();
						// Input dialogs get the answer typed, then OK is clicked. If no button
						// text matches, the answer is used up and the dialog stays open.
						if (pane.getWantsInput()) {
							find(pane, JTextField.class).get(0).setText(answer);
							answer = "OK";
						}
						for (JButton b : find(pane, JButton.class)) {
							if (b.getText().equals(answer))
								b.doClick();
						}
						return;
					}
				}
				// Reached only on a tick that answered nothing, so the timer stops one tick after
				// its last answer. A later dialog gets no answer and waits until the timeout.
				if (answers.isEmpty())
					timer.stop();
			}
		});
		sTimers.add(timer);
		timer.start();
	}

	@After
	public void closeWindows() {
		// Static state is shared by all tests, so it is reset here: timers first, then every
		// window.
		for (Timer t : sTimers)
			t.stop();
		sTimers.clear();
		sDialogs.clear();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	/** Opens the game window as the Settings window's OK does, with the names it starts with */
	static void openGame() {
		new OpenGame();
		// The fifth button of the Settings window, found in depth-first order.
		find(frame("Settings"), JButton.class).get(4).doClick();
	}

	/** Seats the players of the names the Settings window starts with, the robots predictable */
	static void players(GameEngine pEngine) {
		pEngine.addRobot("PAPER", new PredictableRobot());
		pEngine.addRobot("SCISSORS", new PredictableRobot());
		pEngine.addRobot("LIZARD SPOCK", new PredictableRobot());
		pEngine.addHumanPlayer("ROCK");
	}

	/** A new file name, without the ".sav" that Save and Load add */
	static String tempName() throws IOException {
		File file = File.createTempFile("hearts", ".sav");
		file.deleteOnExit();
		// Cuts the four characters of ".sav": "/tmp/hearts123.sav" gives "/tmp/hearts123". The
		// empty temp file stays until exit; saving under the name writes into it.
		return file.getPath().substring(0, file.getPath().length() - 4);
	}

	/** Loads the engine's game in the game window, through Game > Load */
	static void load(GameEngine pEngine) throws IOException {
		String name = tempName();
		pEngine.saveGame(name + ".sav");
		// Two dialogs, answered in order: "Yes" to the first, then the file name typed into the
		// second.
		answer("Yes", name);
		menu("Load");
	}

	/** Clicks the item of the game window's menus with the given text */
	static void menu(String pText) {
		JMenuBar bar = OpenGame.gFrame.getJMenuBar();
		for (int i = 0; i < bar.getMenuCount(); i++) {
			for (int j = 0; j < bar.getMenu(i).getItemCount(); j++) {
				if (bar.getMenu(i).getItem(j).getText().equals(pText)) {
					bar.getMenu(i).getItem(j).doClick();
					return;
				}
			}
		}
		Assert.fail("No menu item " + pText);
	}

	static void press(Component pComponent) {
		// Sends only a press at (5, 5) with one click, no release or click event, so only
		// mousePressed handlers see it.
		pComponent.dispatchEvent(new MouseEvent(pComponent, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false));
	}

	static void autoplay() {
		for (JButton b : find(OpenGame.gFrame, JButton.class)) {
			if (b.getText().equals("Autoplay"))
				b.doClick();
		}
	}

	static CardList hand() {
		return OpenGame.gEngine.getPlayerHand(OpenGame.eHuman1);
	}

	/** The human's card on the table */
	static JLabel card(Card pCard) {
		// Takes the card's position in the hand as the index of its label in gCardsPanel. A card
		// not in the hand gives the hand's size as the index.
		int i = 0;
		for (Card c : hand()) {
			if (c.equals(pCard))
				break;
			i++;
		}
		return find(OpenGame.gCardsPanel, JLabel.class).get(i);
	}

	static String history() {
		// The first text area in depth-first order is the history, the second the warning line.
		return find(OpenGame.gFrame, JTextArea.class).get(0).getText();
	}

	static JTextArea warning() {
		return find(OpenGame.gFrame, JTextArea.class).get(1);
	}

	/** How many labels of the game window show the icon */
	static int shown(Icon pIcon) {
		int n = 0;
		for (JLabel l : find(OpenGame.gFrame, JLabel.class)) {
			// Compares by identity, so CardImages must hand out the same Icon instance the labels
			// hold.
			if (l.getIcon() == pIcon)
				n++;
		}
		return n;
	}

	@Test
	public void testSettingsWindowOk() {
		// with PAPER made human and level 5 set on ROCK, OK keeps each name's level and opens the game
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
		// a duplicate or an empty name shows an error window and starts no game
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

	@Test
	public void testPassing() {
		// a click pops a card up and a second drops it; three cards and "Yes" pass them, the robots pass too
		openGame();
		boolean arrow = false;
		for (JLabel l : find(OpenGame.gFrame, JLabel.class)) {
			// String.valueOf turns a null description into "null" instead of throwing.
			arrow |= l.getIcon() instanceof ImageIcon
					&& String.valueOf(((ImageIcon) l.getIcon()).getDescription()).endsWith("images/passleft.gif");
		}
		Assert.assertTrue(arrow);
		CardList before = hand();
		OverlapLayout overlap = (OverlapLayout) OpenGame.gCardsPanel.getLayout();
		ArrayList<JLabel> labels = find(OpenGame.gCardsPanel, JLabel.class);
		press(labels.get(0));
		Assert.assertEquals(OverlapLayout.POP_UP, overlap.getConstraints(labels.get(0)));
		press(labels.get(0));
		Assert.assertEquals(OverlapLayout.POP_DOWN, overlap.getConstraints(labels.get(0)));

		answer("No");
		for (int i = 0; i < 3; i++)
			press(labels.get(i));
		// The third press asks; "No" drops the third card back down and keeps the hand as it was.
		Assert.assertEquals("Cards To Pass: Pass these cards?", sDialogs.get(0));
		Assert.assertEquals(OverlapLayout.POP_DOWN, overlap.getConstraints(labels.get(2)));
		Assert.assertEquals(before.toString(), hand().toString());

		answer("Yes");
		for (int i = 0; i < 3; i++)
			press(labels.get(i));
		for (int i = 0; i < 3; i++)
			Assert.assertFalse(hand().contains(before.remove(0)));
		Assert.assertEquals(13, hand().size());
		Assert.assertTrue(history().contains("LIZARD SPOCK passed"));
	}

	@Test
	public void testPlayingTricks() throws IOException {
		// an illegal card gives a red warning; a legal one is played, the robots play in turn, and the table shows it
		GameEngine game = new GameEngine(true);
		players(game);
		for (int i = 0; i < 4; i++)
			game.setRound();
		game.setPlayerHand("ROCK", cards(AllCards.C3C, AllCards.C2D, AllCards.C2H));
		game.setPlayerHand("PAPER", cards(AllCards.C2C, AllCards.C7C, AllCards.C3S));
		game.setPlayerHand("SCISSORS", cards(AllCards.C4C, AllCards.C8C, AllCards.C4S));
		game.setPlayerHand("LIZARD SPOCK", cards(AllCards.C5C, AllCards.C9C, AllCards.C5S));
		game.passCardsWithHuman(new CardList(3));
		openGame();
		load(game);

		press(card(AllCards.C2D));
		Assert.assertEquals("Invalid Card Choice. Please choose a CLUBS", warning().getText());
		Assert.assertEquals(Color.RED, warning().getForeground());
		press(card(AllCards.C2H));
		Assert.assertEquals("Invalid Card Choice. Can't play HEARTS on first turn", warning().getText());
		press(card(AllCards.C3C));
		Assert.assertEquals("", warning().getText());
		// First trick: PAPER 2C, SCISSORS 4C, LIZARD SPOCK 5C, ROCK 3C. The 5C is highest, so
		// LIZARD SPOCK takes it and leads 9C to the second trick.
		Assert.assertTrue(history().contains("ROCK played THREE of CLUBS\nLIZARD SPOCK picks up trick"));
		Assert.assertTrue(history().contains("LIZARD SPOCK played NINE of CLUBS\nROCK, it is your turn."));
		Assert.assertEquals(2, hand().size());
		// one card back for each card the robots hold, and the card led to the second trick on the table
		Assert.assertEquals(2, shown(CardImages.getSBack(true)));
		Assert.assertEquals(2, shown(CardImages.getBack()));
		Assert.assertEquals(1, shown(CardImages.getSBack(false)));
		for (JPanel p : find(OpenGame.gFrame, JPanel.class)) {
			if (p.getLayout() instanceof GridLayout) {
				int cards = 0;
				for (JLabel l : find(p, JLabel.class))
					cards += l.getIcon() == null ? 0 : 1;
				Assert.assertEquals(1, cards);
			}
		}
	}

	@Test
	public void testAutoplay() {
		// Autoplay passes, then plays, for the human, and says what it did
		openGame();
		CardList before = hand();
		autoplay();
		Assert.assertTrue(warning().getText().startsWith("Autoplayed "));
		Assert.assertNotEquals(before.toString(), hand().toString());
		Assert.assertEquals(Event.EVENT.NeedHumanPlay, OpenGame.gEngine.getGameState().getEvent());
		autoplay();
		String played = warning().getText().substring("Autoplayed ".length());
		Assert.assertEquals(12, hand().size());
		Assert.assertTrue(history().contains("ROCK played " + played));
	}

	@Test
	public void testEndOfRound() {
		// after the 13th trick one "End of Round 1" dialog gives the scores, 26 in all (78 for the moon), and the next round is dealt
		openGame();
		answer("OK");
		// One autoplay passes, then 13 play out the round.
		for (int i = 0; i < 14; i++)
			autoplay();
		Assert.assertEquals(1, sDialogs.size());
		Assert.assertTrue(sDialogs.get(0).startsWith("End of Round 1: "));
		int total = 0;
		Matcher score = Pattern.compile(": (\\d+)\n").matcher(sDialogs.get(0));
		while (score.find())
			total += Integer.parseInt(score.group(1));
		// A round hands out 26 points: 13 hearts plus 13 for the queen of spades. A moon shot
		// gives 26 to each of the other three, 78 in all.
		Assert.assertTrue(sDialogs.get(0), total == 26 || total == 78);
		Assert.assertEquals(13, hand().size());
		Assert.assertTrue(history().contains("ROUND 2"));
	}

	@Test
	public void testGameOver() throws IOException {
		// when a round takes a player to 100, a dialog names the winner, and "Yes" to "Play again?" starts a new game
		GameEngine late = new GameEngine(true) {
			{
				players(this);
				newGame();
				playRounds(false);
				for (String name : getPlayerNames())
					setPlayerScore(name, 99);
			}
		};
		openGame();
		load(late);
		// Load used answers 0 and 1, so dialog 2 is the end of the round (OK) and dialog 3 is the
		// game over (Yes).
		answer("OK", "Yes");
		for (int i = 0; i < 14; i++)
			autoplay();
		// the winner has the lowest score, the first one named on a tie
		String winner = null;
		// Above any score possible here: 99 plus at most 26 is 125.
		int lowest = 200;
		Matcher score = Pattern.compile("([A-Z][A-Z ]*): (\\d+)\n").matcher(sDialogs.get(2));
		while (score.find()) {
			if (Integer.parseInt(score.group(2)) < lowest) {
				winner = score.group(1);
				lowest = Integer.parseInt(score.group(2));
			}
		}
		String over = winner.equals("ROCK") ? "Congratulations, ROCK! You have won the game!" : winner + " is the winner.";
		Assert.assertTrue(sDialogs.get(3), sDialogs.get(3).startsWith("Game Over: " + over));
		Assert.assertTrue(sDialogs.get(3).endsWith("Play again?"));
		// The new game started by "Yes" has set the winner's score back to 0.
		Assert.assertEquals(0, OpenGame.gEngine.getPlayerScore(winner));
		Assert.assertTrue(history().startsWith("Welcome, ROCK"));
		Assert.assertEquals(13, hand().size());
	}

	@Test
	public void testNewGame() {
		// Game > New Game opens a fresh window with a fresh game
		openGame();
		JFrame old = OpenGame.gFrame;
		GameEngine engine = OpenGame.gEngine;
		autoplay();
		menu("New Game");
		Assert.assertFalse(old.isDisplayable());
		Assert.assertTrue(OpenGame.gFrame.isShowing());
		Assert.assertNotSame(engine, OpenGame.gEngine);
		Assert.assertEquals(Event.EVENT.NeedHumanPass, OpenGame.gEngine.getGameState().getEvent());
	}

	@Test
	public void testSettingsMenu() {
		// Game > Settings renames players and sets robot levels; a bad level or a duplicate name is refused
		openGame();
		menu("Settings");
		JFrame settings = frame("Settings");
		ArrayList<JTextField> fields = find(settings, JTextField.class);
		JButton apply = find(settings, JButton.class).get(0);
		fields.get(0).setText("7");
		fields.get(4).setText("ROCK");
		answer("OK", "OK");
		apply.doClick();
		Assert.assertEquals(Arrays.asList("Message: Please Enter Distinct player names.",
				"Message: Please Enter a Valid Level."), sDialogs);
		Assert.assertEquals("1", OpenGame.gFlevel.get("PAPER"));

		fields.get(0).setText("2");
		fields.get(2).setText("5");
		fields.get(4).setText("PAPER");
		fields.get(5).setText("BOB");
		apply.doClick();
		Assert.assertFalse(settings.isDisplayable());
		Assert.assertEquals("BOB", OpenGame.getEngineGui().get("SCISSORS"));
		Assert.assertTrue(OpenGame.gEngine.getRobot("PAPER") instanceof PredictableRobot);
		Assert.assertTrue(OpenGame.gEngine.getRobot("LIZARD SPOCK") instanceof SmartRobot);
		int labels = 0;
		for (JLabel l : find(OpenGame.gFrame, JLabel.class))
			labels += "BOB".equals(l.getText()) ? 1 : 0;
		Assert.assertEquals(1, labels);
	}

	@Test
	public void testAppearance() {
		// Game > Appearance changes the robots' card backs and the table's background
		openGame();
		menu("Appearance");
		ArrayList<JLabel> pictures = find(frame("Game Appearance"), JLabel.class);
		press(pictures.get(2));
		Assert.assertTrue(((ImageIcon) CardImages.getBack()).getDescription().endsWith("images/b2.png"));
		Assert.assertEquals(13, shown(CardImages.getBack()));

		BackgroundPanel table = find(OpenGame.gFrame, BackgroundPanel.class).get(0);
		BufferedImage image = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
		table.paintComponent(image.getGraphics());
		int before = image.getRGB(0, 0);
		press(pictures.get(7));
		table.paintComponent(image.getGraphics());
		int after = image.getRGB(0, 0);
		new ImageIcon(OpenGame.class.getClassLoader().getResource("profile/ocean.jpg")).paintIcon(null, image.getGraphics(), 0, 0);
		Assert.assertEquals(image.getRGB(0, 0), after);
		Assert.assertNotEquals(before, after);
	}

	@Test
	public void testSaveAndLoad() throws IOException {
		// Game > Save, then Game > Load, brings the game back where it was; a bad name gives a red message
		openGame();
		String name = tempName();
		CardList saved = hand();
		answer("Yes", name);
		menu("Save");
		Assert.assertEquals("Save successful", warning().getText());
		autoplay();
		answer("Yes", name);
		menu("Load");
		Assert.assertEquals(saved.toString(), hand().toString());
		Assert.assertTrue(history().startsWith("Loaded game: " + name + ".sav"));
		Assert.assertEquals(Event.EVENT.NeedHumanPass, OpenGame.gEngine.getGameState().getEvent());
		Assert.assertEquals(13, shown(CardImages.getBack()));

		answer("Yes", name + "-none");
		menu("Load");
		Assert.assertEquals("Invalid file location: " + name + "-none", warning().getText());
		Assert.assertEquals(Color.RED, warning().getForeground());
	}

	@Test
	public void testClosingAsksToSave() throws IOException {
		// closing the window asks to save first: Cancel keeps the window, Yes saves before the exit (not run here),
		// a save that fails keeps the window to show why
		openGame();
		WindowEvent closing = new WindowEvent(OpenGame.gFrame, WindowEvent.WINDOW_CLOSING);
		answer("Cancel");
		OpenGame.gFrame.dispatchEvent(closing);
		Assert.assertEquals("Save: Save the current game before exiting?", sDialogs.get(0));
		Assert.assertTrue(OpenGame.gFrame.isShowing());

		String name = tempName();
		// The temp file is a regular file, so a path under it cannot be created and the save
		// fails.
		answer("Yes", name + "/none");
		for (WindowListener l : OpenGame.gFrame.getWindowListeners())
			l.windowClosing(closing);
		Assert.assertEquals("Invalid file location: " + name + "/none", warning().getText());
		// After a failed save the window must not close, so it can show the message.
		Assert.assertEquals(JFrame.DO_NOTHING_ON_CLOSE, OpenGame.gFrame.getDefaultCloseOperation());

		answer("Yes", name);
		for (WindowListener l : OpenGame.gFrame.getWindowListeners())
			l.windowClosing(closing);
		Assert.assertTrue(new File(name + ".sav").length() > 0);
		Assert.assertEquals(JFrame.EXIT_ON_CLOSE, OpenGame.gFrame.getDefaultCloseOperation());
	}

	@Test
	public void testToggleHistory() {
		// History > Toggle History hides the history panel, and shows it again
		openGame();
		JScrollPane panel = find(OpenGame.gFrame, JScrollPane.class).get(0);
		menu("Toggle History");
		Assert.assertFalse(panel.isVisible());
		menu("Toggle History");
		Assert.assertTrue(panel.isVisible());
	}

	@Test
	public void testHelpMenu() {
		// Official Rules goes to the desktop's browser or says it could not; Acknowledgements and About Us show their texts
		openGame();
		answer("OK", "OK", "OK");
		menu("Official Rules");
		// The browser error is removed if it showed, so indexes 0 and 1 are the other two dialogs.
		// If it did not show, the third OK stays unused until closeWindows.
		boolean refused = sDialogs.remove("Error: Could not open web instructions");
		Assert.assertTrue(refused || Desktop.getDesktop().isSupported(Desktop.Action.BROWSE));
		menu("Acknowledgements");
		menu("About Us");
		Assert.assertTrue(sDialogs.get(0).startsWith("Credits: Thanks to Pat Lorne for OverlapLayout"));
		Assert.assertTrue(sDialogs.get(1).startsWith("About Us: HEARTS"));
	}

	@Test
	public void testEngineLog() {
		// while the window runs, the engine logs the hands, the passes and the plays to the console
		Assert.assertTrue(Logger.getRootLogger().getAppender("console") instanceof ConsoleAppender);
		StringWriter log = new StringWriter();
		WriterAppender appender = new WriterAppender(new SimpleLayout(), log);
		Logger.getRootLogger().addAppender(appender);
		try {
			openGame();
			autoplay();
			autoplay();
		} finally {
			Logger.getRootLogger().removeAppender(appender);
		}
		Assert.assertTrue(log.toString().contains("ROUND 1 HAS STARTED"));
		Assert.assertTrue(log.toString().contains("ROCK has the hand: "));
		Assert.assertTrue(log.toString().contains("ROCK passed "));
		Assert.assertTrue(log.toString().contains("ROCK played "));
	}

	@Test
	public void testRobotLevels() throws Exception {
		// levels 1 to 5 give a RandomRobot, a PredictableRobot, then SmartRobots playing as Smarty, Smarter, Smartest
		String[] robots = { "RandomRobot", "PredictableRobot", "SmartyRobot", "SmarterRobot", "SmartestRobot" };
		// fRobotToUse is private; reflection reads the robot a SmartRobot plays with.
		Field inner = SmartRobot.class.getDeclaredField("fRobotToUse");
		inner.setAccessible(true);
		for (int level = 1; level <= 5; level++) {
			// gFlevel holds levels as text, so the number is turned into a String.
			OpenGame.gFlevel.put("LEVEL", "" + level);
			IRobot robot = OpenGame.power("LEVEL");
			if (robot instanceof SmartRobot)
				robot = (IRobot) inner.get(robot);
			Assert.assertEquals(robots[level - 1], robot.getClass().getSimpleName());
		}
	}
}
