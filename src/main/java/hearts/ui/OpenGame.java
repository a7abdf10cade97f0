/*
 * Runs a settings window where four player names are typed, one row is marked as the human and
 * each robot row gets a level from 1 to 5, then builds and starts the main Hearts window from
 * those choices. The OK handler reorders the names so the human comes first, moves each level to
 * follow its name, and calls run. run makes a fresh GameEngine, registers the three robots and the
 * human, wires the menus, lays out the panels, adds them as engine observers and calls startGame.
 * refreshPanel rebuilds the human's clickable card labels from the engine's hand; clicks either
 * gather three cards to pass or submit a play, with isLegalMove filtering choices. State is shared
 * through static fields (the engine, names, gFlevel levels, pending pass cards), so refreshPanel
 * works only after run has created the engine, panels and frame.
 */
package hearts.ui;

import hearts.game.Event;
import hearts.game.GameEngine;
import hearts.game.GameEngineException;
import hearts.model.ModelException;
import hearts.robots.IRobot;
import hearts.robots.PredictableRobot;
import hearts.robots.RandomRobot;
import hearts.robots.SmartRobot;
import hearts.util.AllCards;
import hearts.util.Card;
import hearts.util.CardImages;
import hearts.util.CardList;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

public class OpenGame {

	/**
	 * The live engine, replaced by every call to run, so New Game and later menu actions always
	 * talk to the latest engine.
	 */
	static GameEngine gEngine;
	/**
	 * Cards the human has picked for the current pass; emptied after a pass, after a declined
	 * pass, and after an autoplayed pass.
	 */
	private static CardList gClist;
	/**
	 * Holds one label per card in the human's hand; refreshPanel empties and refills it.
	 */
	static JPanel gCardsPanel;
	/**
	 * Status line at the bottom of the game frame; blue text reports success, red text reports
	 * errors and illegal clicks.
	 */
	private static JTextArea gWarningPanel;
	/**
	 * Working copy of the human's hand, reloaded from the engine at the start of each
	 * refreshPanel.
	 */
	private static CardList gHumansCards;
	private static JButton gAutoplay;
	/**
	 * Display names; after OK, gHuman1 is always the human and gRobot1 to gRobot3 the robots in
	 * seating order.
	 */
	static String gHuman1;
	static String gRobot1;
	static String gRobot2;
	static String gRobot3;
	static JFrame gFrame;
	/**
	 * Maps a display name to its level as a string "1" to "5"; power reads it to pick each robot's
	 * strategy, so every robot name must be a key here.
	 */
	static HashMap<String, String> gFlevel = new HashMap<String, String>();
	private static int[] gLevels;
	/**
	 * Maps an engine-side player id to its display name; once OK succeeds the ids equal the names,
	 * so each key maps to itself.
	 */
	static HashMap<String, String> gEngineGui = new HashMap<String, String>();
	private JLabel fPlayer0;
	private JLabel fPlayer1;
	private JLabel fPlayer2;
	private JLabel fPlayer3;
	/**
	 * One-element array so the anonymous OK listener can write the flag back into this object.
	 */
	private boolean[] fHuman = new boolean[1];
	private JFrame fOpen;
	private final int fWidth = 600;
	private final int fHeight = 540;
	private ArrayList<String> fPlayers;
	/**
	 * Ids passed to the engine and panels; the defaults set in the constructor differ from the
	 * names until OK copies the names over them.
	 */
	static String eHuman1;
	static String eRobot1;
	static String eRobot2;
	static String eRobot3;

	public OpenGame() {
		this.gLevels = new int[4];
		for (int i = 0; i < gLevels.length; i++) {
			gLevels[i] = 1;
		}
		this.fPlayers = new ArrayList<String>();
		this.fOpen = new JFrame("Settings");
		this.fOpen.setIconImage(new ImageIcon(OpenGame.class.getClassLoader()
				.getResource("images/hearts-icon.png")).getImage());
		this.fOpen.setLayout(new BorderLayout());
		JPanel west = new JPanel();
		JPanel center = new JPanel();
		JPanel east = new JPanel();
		west.setLayout(new GridLayout(4, 1));
		center.setLayout(new GridLayout(4, 1));
		east.setLayout(new GridLayout(4, 2));
		JTextField txt0 = new JTextField();
		txt0.setText("ROCK");
		JTextField txt1 = new JTextField();
		txt1.setText("PAPER");
		JTextField txt2 = new JTextField();
		txt2.setText("SCISSORS");
		JTextField txt3 = new JTextField();
		txt3.setText("LIZARD SPOCK");
		// Every default name starts at level "1", which power turns into a RandomRobot.
		gFlevel.put("ROCK", "1");
		gFlevel.put("PAPER", "1");
		gFlevel.put("SCISSORS", "1");
		gFlevel.put("LIZARD SPOCK", "1");
		gHuman1 = "ROCK";
		gRobot1 = "PAPER";
		gRobot2 = "SCISSORS";
		gRobot3 = "LIZARD SPOCK";
		eHuman1 = "human";
		eRobot1 = "r1";
		eRobot2 = "r2d2";
		eRobot3 = "r3";
		// Before OK, each engine id maps to the default name in the same row.
		gEngineGui.put(eHuman1, gHuman1);
		gEngineGui.put(eRobot1, gRobot1);
		gEngineGui.put(eRobot2, gRobot2);
		gEngineGui.put(eRobot3, gRobot3);
		this.fPlayers.add(gHuman1);
		this.fPlayers.add(gRobot1);
		this.fPlayers.add(gRobot2);
		this.fPlayers.add(gRobot3);
		fHuman[0] = false;
		// A spare button fills the fourth slot of listenerJRButton, so each row's listener
		// deselects exactly the other three rows without a ButtonGroup.
		JRadioButton dummy = new JRadioButton();
		JRadioButton rb0 = new JRadioButton();
		JRadioButton rb1 = new JRadioButton();
		JRadioButton rb2 = new JRadioButton();
		JRadioButton rb3 = new JRadioButton();
		JButton cSet0 = new JButton("Lvl");
		JButton cSet1 = new JButton("Lvl");
		JButton cSet2 = new JButton("Lvl");
		JButton cSet3 = new JButton("Lvl");
		ArrayList<JButton> jBut = new ArrayList<JButton>();
		jBut.add(cSet0);
		jBut.add(cSet1);
		jBut.add(cSet2);
		jBut.add(cSet3);
		// Clicking a row's button disables that row's Lvl button, since the human has no level,
		// and enables the other three.
		rb0.addActionListener(listenerJRButton(rb1, rb2, rb3, dummy, cSet0,
				cSet1, cSet2, cSet3));
		rb1.addActionListener(listenerJRButton(rb0, rb2, rb3, dummy, cSet1,
				cSet0, cSet2, cSet3));
		rb2.addActionListener(listenerJRButton(rb1, rb0, rb3, dummy, cSet2,
				cSet0, cSet3, cSet1));
		rb3.addActionListener(listenerJRButton(rb1, rb2, rb0, dummy, cSet3,
				cSet0, cSet1, cSet2));
		rb0.setSelected(true);
		// Each Lvl button stores its level under the row's default name, not the edited text; the
		// OK handler reads levels under these same keys before rekeying them by the new names.
		cSet0.addActionListener(level(this.fPlayers.get(0)));
		cSet1.addActionListener(level(this.fPlayers.get(1)));
		cSet2.addActionListener(level(this.fPlayers.get(2)));
		cSet3.addActionListener(level(this.fPlayers.get(3)));
		// Row 0 is the human at start, so its level button starts disabled.
		cSet0.setEnabled(false);
		center.add(txt0);
		east.add(cSet0);
		east.add(rb0);
		center.add(txt1);
		east.add(cSet1);
		east.add(rb1);
		center.add(txt2);
		east.add(cSet2);
		east.add(rb2);
		center.add(txt3);
		east.add(cSet3);
		east.add(rb3);
		this.fOpen.setVisible(true);
		this.fOpen.setSize(fWidth, fHeight);
		this.fOpen.getContentPane().add(center, BorderLayout.CENTER);
		this.fOpen.getContentPane().add(west, BorderLayout.WEST);
		this.fOpen.getContentPane().add(east, BorderLayout.EAST);
		JButton b = new JButton("OK");
		b.setSize(fWidth, 90);
		b.addActionListener(makeListenerb(this.fOpen, txt0, txt1, txt2, txt3,
				this.fPlayers, rb0, rb1, rb2, rb3, fHuman, this.fPlayer0,
				this.fPlayer1, this.fPlayer2, this.fPlayer3));
		this.fOpen.getContentPane().add(b, BorderLayout.SOUTH);
		this.fOpen
				.getContentPane()
				.add(new JLabel(
						"Select human player. Change AI level by selecting button to the right",
						JLabel.CENTER), BorderLayout.NORTH);
	}

	/**
	 * Returns the OK handler: it validates the four names, reorders them so the human is first,
	 * remaps levels and engine ids, then opens the game and closes the settings window. Example:
	 * texts A, B, C, D with row 2 selected give p = C, B, A, D, so the human C comes first and A
	 * takes C's old slot.
	 */
	private static ActionListener makeListenerb(final JFrame f,
			final JTextField f0, final JTextField f1, final JTextField f2,
			final JTextField f3, final ArrayList<String> p,
			final JRadioButton r0, final JRadioButton r1, final JRadioButton r2,
			final JRadioButton r3, final boolean[] human, final JLabel im0,
			final JLabel im1, final JLabel im2, final JLabel im3) {
		return new ActionListener() {
			public void actionPerformed(final ActionEvent e) {
				JLabel im00 = new JLabel();
				JLabel im11 = new JLabel();
				JLabel im22 = new JLabel();
				JLabel im33 = new JLabel();
				// When no row 1 to 3 is selected (row 0 selected, or none after a selected button
				// is clicked off), the rows keep their typed order.
				if (r1.isSelected() || r2.isSelected() || r3.isSelected()) {
					if (r1.isSelected()) {
						p.set(0, f1.getText());
						p.set(1, f0.getText());
						p.set(2, f2.getText());
						p.set(3, f3.getText());
						im00 = im1;
						im11 = im0;
						im22 = im2;
						im33 = im3;
					} else if (r2.isSelected()) {
						p.set(0, f2.getText());
						p.set(1, f1.getText());
						p.set(2, f0.getText());
						p.set(3, f3.getText());
						im00 = im2;
						im11 = im1;
						im22 = im0;
						im33 = im3;
					} else if (r3.isSelected()) {
						p.set(0, f3.getText());
						p.set(1, f1.getText());
						p.set(2, f2.getText());
						p.set(3, f0.getText());
						im00 = im3;
						im11 = im1;
						im22 = im2;
						im33 = im0;
					}
				} else {
					p.set(0, f0.getText());
					p.set(1, f1.getText());
					p.set(2, f2.getText());
					p.set(3, f3.getText());
					im00 = im0;
					im11 = im1;
					im22 = im2;
					im33 = im3;
				}
				// Only sets the flag; if every radio button has been clicked off, it stays as it
				// was.
				if (r0.isSelected() || r1.isSelected() || r2.isSelected()
						|| r3.isSelected()) {
					human[0] = true;
				}

				// Both checks always run, so both error windows can open together; the game starts
				// only when neither fails.
				boolean correct = true;
				// Names must be distinct because gFlevel and gEngineGui are HashMaps keyed by
				// name, and a duplicate would merge two players into one entry.
				if (p.get(0).equals(p.get(1)) || p.get(0).equals(p.get(2))
						|| p.get(0).equals(p.get(3)) || p.get(1).equals(p.get(2))
						|| p.get(1).equals(p.get(3)) || p.get(2).equals(p.get(3))) {
					final JFrame name = new JFrame(
							"Two players Can t have the same name");
					JLabel labe = new JLabel(
							"Please Change the name of one of the player");
					name.setLayout(new GridLayout(1, 2));
					name.setSize(525, 100);
					JButton b = new JButton("OK");
					name.getContentPane().add(labe);
					name.getContentPane().add(b);
					b.addActionListener(okClose(name));
					name.setVisible(true);
					correct = false;
				}
				if (p.get(0).equals("") || p.get(1).equals("")
						|| p.get(2).equals("") || p.get(3).equals("")) {
					final JFrame name = new JFrame("PLAYER Must Have a name");
					JLabel labe = new JLabel("Please give a name to the player");
					name.setLayout(new GridLayout(1, 2));
					name.setSize(525, 100);
					JButton b = new JButton("OK");
					name.getContentPane().add(labe);
					name.getContentPane().add(b);
					b.addActionListener(okClose(name));
					name.setVisible(true);
					correct = false;
				}
				if (correct) {
					// Levels are read under the names gFlevel is currently keyed by, the same keys
					// the Lvl buttons wrote to.
					String hLev = gFlevel.get(gHuman1);
					String r1Lev = gFlevel.get(gRobot1);
					String r2Lev = gFlevel.get(gRobot2);
					String r3Lev = gFlevel.get(gRobot3);
					// p swapped the human's name with the first one: swap their levels too
					if (r1.isSelected()) {
						// Worked case with row 2 as human: hLev gets row 2's level and r2Lev gets
						// row 0's, so after the puts C keeps the level set on its row and A keeps
						// row 0's level.
						r1Lev = hLev;
						hLev = gFlevel.get(gRobot1);
					} else if (r2.isSelected()) {
						r2Lev = hLev;
						hLev = gFlevel.get(gRobot2);
					} else if (r3.isSelected()) {
						r3Lev = hLev;
						hLev = gFlevel.get(gRobot3);
					}
					// Cleared first so keys from the old names do not linger beside the new ones.
					gFlevel.clear();
					gFlevel.put(p.get(0), hLev);
					gFlevel.put(p.get(1), r1Lev);
					gFlevel.put(p.get(2), r2Lev);
					gFlevel.put(p.get(3), r3Lev);
					gHuman1 = p.get(0);
					gRobot1 = p.get(1);
					gRobot2 = p.get(2);
					gRobot3 = p.get(3);
					// Engine ids become the display names, so the engine, the panels and
					// gEngineGui all use one name per player.
					eHuman1 = gHuman1;
					eRobot1 = gRobot1;
					eRobot2 = gRobot2;
					eRobot3 = gRobot3;
					gEngineGui.clear();
					gEngineGui.put(eHuman1, gHuman1);
					gEngineGui.put(eRobot1, gRobot1);
					gEngineGui.put(eRobot2, gRobot2);
					gEngineGui.put(eRobot3, gRobot3);
					// run opens the game window before the settings window is disposed.
					run();
					f.dispose();
				}
			}
		};
	}

	/**
	 * Returns a listener that disables j, deselects b0 to b3 and enables j1 to j3. The clicked
	 * button is never among b0 to b3, so it stays as the click left it; clicking an already
	 * selected button turns it off and can leave none selected.
	 */
	private static ActionListener listenerJRButton(final JRadioButton b0,
			final JRadioButton b1, final JRadioButton b2,
			final JRadioButton b3, final JButton j, final JButton j1,
			final JButton j2, final JButton j3) {
		return new ActionListener() {
			public void actionPerformed(final ActionEvent e) {
				j.setEnabled(false);
				b0.setSelected(false);
				b1.setSelected(false);
				b2.setSelected(false);
				b3.setSelected(false);
				j1.setEnabled(true);
				j3.setEnabled(true);
				j2.setEnabled(true);
			}
		};
	}

	/**
	 * Closes only the given frame; used by the OK buttons of the error windows.
	 */
	static ActionListener okClose(final JFrame f) {
		return new ActionListener() {
			public void actionPerformed(final ActionEvent e) {
				f.dispose();
			}
		};
	}

	/**
	 * Builds the whole game frame for the current names and levels, then starts a game. Every call
	 * makes new components and a new engine, which is how New Game resets everything.
	 */
	protected static void run() {

		// Components needed:
		gEngine = new GameEngine(true);
		// Logging stays off while the frame is assembled and is turned on just before players are
		// added.
		gEngine.setLogger(false);
		gClist = new CardList(10);
		gCardsPanel = new JPanel();
		gCardsPanel.setOpaque(false);
		gWarningPanel = new JTextArea();
		gHumansCards = new CardList(20);
		// Two items share one label and shortcut; only one is in the History menu at a time, and
		// each one's listener swaps in the other.
		final JMenuItem loggerOn = new JMenuItem("Toggle History");
		loggerOn.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_H,
				InputEvent.CTRL_MASK));
		final JMenuItem loggerOff = new JMenuItem("Toggle History");
		loggerOff.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_H,
				InputEvent.CTRL_MASK));
		TextPanel textPanel = new TextPanel();

		// List of components:
		JMenuBar menu = new JMenuBar();

		JMenu fileMenu = new JMenu("Game");

		JMenuItem reset = new JMenuItem("New Game");
		reset.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N,
				InputEvent.CTRL_MASK));

		JMenuItem settings = new JMenuItem("Settings");
		settings.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T,
				InputEvent.CTRL_MASK));

		JMenuItem appear = new JMenuItem("Appearance");
		appear.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A,
				InputEvent.CTRL_MASK));

		JMenuItem save = new JMenuItem("Save");
		save.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S,
				InputEvent.CTRL_MASK));

		JMenuItem load = new JMenuItem("Load");
		load.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L,
				InputEvent.CTRL_MASK));

		JMenu loggerMenu = new JMenu("History");

		JMenu helpMenu = new JMenu("Help");

		// The trick panel gets the engine ids in seat order (human, then r1, r2, r3); left, top
		// and right panels are tied to eRobot1, eRobot2 and eRobot3.
		final TrickPanel trick = new TrickPanel(eHuman1, eRobot1, eRobot2,
				eRobot3);
		final RobotPanel leftRobot = new RobotPanel(eRobot1, true, true);
		final RobotPanel topRobot = new RobotPanel(eRobot2, false, false);
		final RobotPanel rightRobot = new RobotPanel(eRobot3, true, false);
		final JPanel humanPanel = new JPanel(new BorderLayout());
		final JPanel humanComponents = new JPanel(new FlowLayout());
		BackgroundPanel gameView = new BackgroundPanel("tabletop.jpg");
		JTextArea textArea = textPanel.getTextArea();
		final JScrollPane textScroller = new JScrollPane(textArea);
		JPanel gAutoplayPanel = new JPanel(new BorderLayout());

		// The frame and it's parameter
		gFrame = new JFrame();
		gFrame.setIconImage(new ImageIcon(OpenGame.class.getClassLoader()
				.getResource("images/hearts-icon.png")).getImage());
		gFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		gFrame.setSize(1000, 760);
		gFrame.setResizable(false);
		gFrame.setTitle("Hearts");
		gFrame.setLocationRelativeTo(null);
		gFrame.setVisible(true);

		gAutoplay = new JButton("Autoplay");
		// Adding the behavior to Autoplay
		gAutoplay.addActionListener(new ActionListener() {

			// Lets a PredictableRobot choose for the human in whichever of the two human states
			// the engine is in; in any other state only the panel is refreshed.
			public void actionPerformed(ActionEvent evt) {
				Event e = gEngine.getGameState();
				IRobot robot = new PredictableRobot();
				if (e.getEvent() == Event.EVENT.NeedHumanPass) {
					// gClist is replaced by the robot's choice, so cards the human had already
					// clicked are dropped from the pending pass.
					gClist = robot.getCardsToPass(e.getHand());
					gEngine.passCardsWithHuman(gClist);
					gWarningPanel.setFont(new Font("Verdana", Font.BOLD, 12));
					gWarningPanel.setForeground(Color.BLUE);
					gWarningPanel.setText("Autoplayed " + gClist);
					gClist.clear();
				} else if (e.getEvent() == Event.EVENT.NeedHumanPlay) {
					Card aCard = robot.getCardToPlay(e.getIState(),
							e.getPlayer(), e.getPlayerPassedTo(), e.getHand());
					gEngine.addHumanPlay(aCard);
					gWarningPanel.setFont(new Font("Verdana", Font.BOLD, 12));
					gWarningPanel.setForeground(Color.BLUE);
					gWarningPanel.setText("Autoplayed " + aCard);
				}
				humanPanel.updateUI();
			}
		});
		gAutoplayPanel.add(gAutoplay, BorderLayout.SOUTH);
		gAutoplayPanel.setOpaque(false);

		// Filling the menu bar
		menu.add(fileMenu);

		reset.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// The old frame is disposed and run rebuilds engine, panels and observers, keeping
				// the current names and levels.
				gFrame.dispose();
				run();
			}
		});
		fileMenu.add(reset);

		settings.addActionListener(new SettingsMenuListener(topRobot, trick,
				humanPanel, humanComponents, gAutoplayPanel, leftRobot,
				rightRobot));
		fileMenu.add(settings);

		appear.addActionListener(new AppearanceMenuListener(topRobot, leftRobot,
				rightRobot, gameView));
		fileMenu.add(appear);

		// Setting up the save menu item
		save.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				int i = JOptionPane.showConfirmDialog(null,
						"Save the current game?", "Save",
						JOptionPane.YES_NO_OPTION,
						JOptionPane.ERROR_MESSAGE, new ImageIcon(
								OpenGame.class.getClassLoader().getResource(
										"images/save_icon.png")));
				if (i == JOptionPane.YES_OPTION) {
					String s = JOptionPane
							.showInputDialog("Enter the name of the file: \n(Note: The save file will be stored in the same location as the game.)");
					// A cancelled dialog gives null and a blank entry gives empty; both save
					// nothing. Otherwise ".sav" is appended to the typed name.
					if (s == null || s.isEmpty()) {

					} else {
						try {
							gEngine.saveGame(s + ".sav");
							gWarningPanel.setFont(new Font("Verdana",
									Font.BOLD, 12));
							gWarningPanel.setForeground(Color.BLUE);
							gWarningPanel.setText("Save successful");
						} catch (IOException exception) {
							gWarningPanel.setForeground(Color.RED);
							gWarningPanel.setFont(new Font("Verdana",
									Font.BOLD, 12));
							gWarningPanel.setText("Invalid file location: " + s);
						}
					}
				}
			}
		});
		fileMenu.add(save);

		load.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				int i = JOptionPane.showConfirmDialog(null,
						"Load a saved game?", "Load",
						JOptionPane.YES_NO_OPTION,
						JOptionPane.ERROR_MESSAGE, new ImageIcon(
								OpenGame.class.getClassLoader().getResource(
										"images/load_icon.jpg")));
				if (i == JOptionPane.YES_OPTION) {
					String s = JOptionPane
							.showInputDialog("Enter the name of the file to: \n (Note: The save file should be in the same location as the game.)");
					if (s == null || s.isEmpty()) {

					} else {
						try {
							// On success the panels are cleared and registered again as observers,
							// then sent the loaded data followed by the current state so they
							// redraw the loaded game.
							boolean success = gEngine.loadGame(s + ".sav");
							if (success) {
								gWarningPanel.setFont(new Font("Verdana",
										Font.BOLD, 12));
								gWarningPanel.setForeground(Color.BLUE);
								gWarningPanel.setText("Load successful");
								trick.clearTrick();
								// Adding the observers:
								gEngine.addObs(textPanel);
								gEngine.addObs(leftRobot);
								gEngine.addObs(topRobot);
								gEngine.addObs(rightRobot);
								gEngine.addObs(new GUIMinionO());
								gEngine.addObs(trick);
								gEngine.notifyObservers(gEngine.getLoadInfo());
								gEngine.notifyObservers(gEngine.getGameState());
								gFrame.repaint();
								gFrame.validate();
							} else {
								gWarningPanel.setFont(new Font("Verdana",
										Font.BOLD, 12));
								gWarningPanel.setForeground(Color.RED);
								gWarningPanel
										.setText("Critical error when trying to load");
							}
						} catch (IOException exception) {
							gWarningPanel.setFont(new Font("Verdana",
									Font.BOLD, 12));
							gWarningPanel.setForeground(Color.RED);
							gWarningPanel.setText("Invalid file location: " + s);
						}

					}
				}
			}
		});
		fileMenu.add(load);

		JMenuItem exit = new JMenuItem("Exit");
		exit.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Exits at once; System.exit does not fire windowClosing, so the save prompt is
				// skipped.
				System.exit(0);
			}
		});
		fileMenu.add(exit);

		// Help menu
		menu.add(loggerMenu);
		menu.add(helpMenu);

		JMenuItem help = new JMenuItem("Official Rules");
		help.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				String url = "http://www.pagat.com/reverse/hearts.html";
				Desktop desktop = Desktop.getDesktop();
				// A bad URI and a failed or unsupported browse show the same message, so the game
				// keeps running either way.
				try {
					URI location = new URI(url);
					try {
						desktop.browse(location);
					} catch (IOException | UnsupportedOperationException ex) {
						JOptionPane.showMessageDialog(null,
								"Could not open web instructions", "Error",
								JOptionPane.INFORMATION_MESSAGE);
					}
				} catch (URISyntaxException ex) {
					JOptionPane.showMessageDialog(null,
							"Could not open web instructions", "Error",
							JOptionPane.INFORMATION_MESSAGE);
				}
			}
		});
		helpMenu.add(help);

		JMenuItem acks = new JMenuItem("Acknowledgements");
		acks.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				String s = "Thanks to Pat Lorne for OverlapLayout for cards, under terms of his license\n"
						+ "http://layouts.example/overlap-layout\n\n"
						+ "Green background courtesy of Mondo free iPad Wallpapers at ambrosiasw.com\n"
						+ "Ocean background property of visionleague.net used under terms of their license.\n"
						+ "City background property of the authors.\n"
						+ "Mountain background courtesy of Free Wallpapers at crazy-frankenstien.com\n\n"
						+ "Red card design used freely courtesy of library at commons.wikipedia.org\n\n"
						+ "Icons (including broken heart) courtesy of iconarchive.com\n\n"
						+ "HEARTS is distributed not for profit or commercial purposes.";
				JOptionPane.showMessageDialog(null, s, "Credits",
						JOptionPane.INFORMATION_MESSAGE);

			}
		});
		helpMenu.add(acks);

		JMenuItem aboutUs = new JMenuItem("About Us");
		aboutUs.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				String s = "HEARTS ©2010 by\n"
						+ "Alex Doe, Sam Roe, Jordan Poe, & Casey Moe\n\n"
						+ "McGill, Fall 2010, COMP 303- Software Development\n" + "Under the tutelage of Prof. Taylor Quill";
				JOptionPane.showMessageDialog(null, s, "About Us",
						JOptionPane.INFORMATION_MESSAGE);
			}
		});
		helpMenu.add(aboutUs);
		gEngine.setLogger(true);
		// Each robot's strategy comes from the level stored under its name in gFlevel; the human
		// is added last.
		gEngine.addRobot(eRobot1, power(gRobot1));
		gEngine.addRobot(eRobot2, power(gRobot2));
		gEngine.addRobot(eRobot3, power(gRobot3));
		gEngine.addHumanPlayer(eHuman1);

		// Adding the behavior to logger
		loggerOff.addActionListener(new ActionListener() {

			// Hides the history pane and swaps this item out for the show item.
			public void actionPerformed(ActionEvent e) {
				textScroller.setVisible(false);
				gFrame.repaint();
				gFrame.validate();
				loggerMenu.add(loggerOn);
				loggerMenu.remove(loggerOff);
			}
		});
		loggerOn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				textScroller.setVisible(true);
				gFrame.repaint();
				gFrame.validate();
				loggerMenu.remove(loggerOn);
				loggerMenu.add(loggerOff);
			}
		});
		// The history pane starts visible, so the hide item is the one shown first.
		loggerMenu.add(loggerOff);

		JPanel trickPanel = trick.getPanel();
		JPanel leftRobotPanel = leftRobot.getPanel();
		JPanel topRobotPanel = topRobot.getPanel();
		JPanel rightRobotPanel = rightRobot.getPanel();

		JPanel middleView = new JPanel();
		middleView.setLayout(new BoxLayout(middleView, BoxLayout.LINE_AXIS));

		middleView.add(leftRobotPanel);
		middleView.add(trickPanel);
		middleView.add(rightRobotPanel);
		middleView.setOpaque(false);

		// Assemble the view
		gameView.setLayout(new FlowLayout());

		// Name labels show display names, which equal the engine ids after OK.
		JLabel name = new JLabel(gHuman1);
		name.setForeground(Color.WHITE);
		humanPanel.add(name, BorderLayout.NORTH);
		humanComponents.add(gAutoplayPanel);
		humanComponents.add(gCardsPanel);
		humanComponents.setOpaque(false);
		humanPanel.add(humanComponents, BorderLayout.WEST);
		humanPanel.setOpaque(false);
		// Fixed preferred size keeps the human's row from resizing as the hand shrinks.
		humanPanel.setPreferredSize(new Dimension(500, 130));

		JLabel leftRobotName = new JLabel(gRobot1);
		leftRobotName.setForeground(Color.WHITE);
		leftRobot.getPanel().add(leftRobotName, BorderLayout.NORTH);

		JLabel topRobotName = new JLabel(gRobot2);
		topRobotName.setForeground(Color.WHITE);
		topRobot.getPanel().add(topRobotName, BorderLayout.NORTH);

		JLabel rightRobotName = new JLabel(gRobot3);
		rightRobotName.setForeground(Color.WHITE);
		rightRobot.getPanel().add(rightRobotName, BorderLayout.NORTH);

		gameView.add(topRobotPanel);
		gameView.add(middleView);
		gameView.add(humanPanel);

		// Assembling the frame
		gFrame.add(gameView, BorderLayout.CENTER);
		gFrame.add(textScroller, BorderLayout.EAST);
		gFrame.add(gWarningPanel, BorderLayout.SOUTH);
		gFrame.setJMenuBar(menu);
		gFrame.addWindowListener(new WindowAdapter() {

			// The close operation is reset to exit on every attempt, then switched to do nothing
			// where the window must stay; Swing applies it only after this listener returns. No or
			// closing the dialog exits without saving, a saved game exits, while a blank name, a
			// failed save or Cancel keeps the window open.
			public void windowClosing(WindowEvent e) {
				gFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				int i = JOptionPane.showConfirmDialog(null,
						"Save the current game before exiting?", "Save",
						JOptionPane.YES_NO_CANCEL_OPTION,
						JOptionPane.ERROR_MESSAGE, new ImageIcon(
								OpenGame.class.getClassLoader().getResource(
										"images/save_icon.png")));
				if (i == JOptionPane.YES_OPTION) {
					String s = JOptionPane
							.showInputDialog("Enter the name of the file: \n(Note: The save file will be stored in the same location as the game.)");
					if (s == null || s.isEmpty()) {
						// no file named: the window stays
						gFrame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
					} else {
						try {
							gEngine.saveGame(s + ".sav");
							gWarningPanel.setFont(new Font("Verdana",
									Font.BOLD, 12));
							gWarningPanel.setForeground(Color.BLUE);
							gWarningPanel.setText("Save successful");
						} catch (IOException exception) {
							gWarningPanel.setForeground(Color.RED);
							gWarningPanel.setFont(new Font("Verdana",
									Font.BOLD, 12));
							gWarningPanel.setText("Invalid file location: " + s);
							// not saved: the window stays to show why
							gFrame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
						}
					}
				} else if (i == JOptionPane.CANCEL_OPTION) {
					gFrame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
				}
			}
		});

		// Observers are added before startGame so the first game events reach every panel.
		gEngine.addObs(textPanel);
		gEngine.addObs(leftRobot);
		gEngine.addObs(topRobot);
		gEngine.addObs(rightRobot);
		gEngine.addObs(trick);
		gEngine.addObs(new GUIMinionO());

		startGame();
	}

	/**
	 * Start a new game
	 */
	public static void startGame() {
		// A new game starts on the current engine; refreshPanel then draws the human's hand.
		gEngine.newGame();
		gEngine.playRounds(false);
		refreshPanel();
	}

	/**
	 * Update the human player's card panel
	 */
	public static void refreshPanel() {
		// A fresh layout each time; the 10-pixel top inset is how far a card selected for passing
		// pops up.
		final OverlapLayout overlap = new OverlapLayout();
		Insets ins = new Insets(10, 0, 0, 0);
		overlap.setPopupInsets(ins);
		// Labels popped up for the pending pass; local to this refresh, so rebuilding the panel
		// forgets them.
		final ArrayList<Component> storage = new ArrayList<Component>();
		gHumansCards.clear();
		gHumansCards.addAll(gEngine.getPlayerHand(eHuman1));
		// Old labels and their listeners are dropped before the hand is redrawn.
		gCardsPanel.removeAll();
		gCardsPanel.setLayout(overlap);
		Point origin = new Point(0, 0);

		for (final Card aCard : gHumansCards) {
			JLabel label = new JLabel(CardImages.getCard(aCard));
			label.addMouseListener(new MouseAdapter() {

				public void mousePressed(final MouseEvent event) {
					// Making sure its a valid move:
					if (isLegalMove(aCard)) {

						// In the pass phase a click toggles a card: a label never touched (no
						// constraint) or popped down is selected, a popped-up one is deselected.
						if (gEngine.getGameState().getEvent() == Event.EVENT.NeedHumanPass) {
							if (overlap.getConstraints(event.getComponent()) == null
									|| overlap.getConstraints(event
											.getComponent()) == OverlapLayout.POP_DOWN) {
								gClist.add(aCard);
								storage.add(event.getComponent());
								gWarningPanel.setFont(new Font("Verdana",
										Font.BOLD, 12));
								gWarningPanel.setForeground(Color.BLUE);
								gWarningPanel.setText("Cards will be passed "
										+ gEngine.getGameState().getPassMode());
								overlap.addLayoutComponent(
										event.getComponent(),
										OverlapLayout.POP_UP);
								event.getComponent().getParent().invalidate();
								event.getComponent().getParent().validate();
								// The third pick asks for confirmation: Yes passes all three, No
								// lowers every stored label and clears the picks.
								if (gClist.size() == 3) {
									int i = JOptionPane.showConfirmDialog(null,
											"Pass these cards?",
											"Cards To Pass",
											JOptionPane.YES_NO_OPTION,
											JOptionPane.ERROR_MESSAGE,
											new ImageIcon(
													OpenGame.class
															.getClassLoader()
															.getResource(
																	"images/hearts-icon.png")));
									if (i == JOptionPane.YES_OPTION) {
										gEngine.passCardsWithHuman(gClist);
										gClist.clear();
										storage.clear();
									} else {
										gClist.clear();
										for (Component cmp : storage) {
											overlap.addLayoutComponent(cmp,
													OverlapLayout.POP_DOWN);
											cmp.getParent().invalidate();
											cmp.getParent().validate();
										}
										return;
									}
								}
							} else {
								// Deselection removes the label and card from the pending lists,
								// guarding against lists already emptied.
								if (storage.size() != 0) {
									storage.remove(event.getComponent());
								}
								if (gClist.size() != 0) {
									gClist.remove(aCard);
								}
								overlap.addLayoutComponent(event.getComponent(),
										OverlapLayout.POP_DOWN);
								event.getComponent().getParent().invalidate();
								event.getComponent().getParent().validate();
							}
						} else if (gEngine.getGameState().getEvent() == Event.EVENT.NeedHumanPlay) {
							// In the play phase a legal click is sent to the engine at once and
							// the old warning is cleared.
							gEngine.addHumanPlay(aCard);
							gWarningPanel.setText("");// Clears the warning
														// message
						} else {
							// A click in any state other than pass or play is treated as an error.
							throw new GameEngineException(
									"Critical Error in GUI");
						}
					} else {
						// The first matching reason is shown, checked in order: holding
						// AllCards.C2C, hearts on the first trick, not following the led suit,
						// hearts not yet broken; otherwise only the prefix appears.
						String warning = "Invalid Card Choice. ";
						if (gEngine.getGameState().getHand()
								.contains(AllCards.C2C)) {
							warning = warning + "Please choose the "
									+ AllCards.C2C;
						} else if (gEngine.getGameState().getIState()
								.tricksCompleted() == 0
								&& aCard.getSuit() == Card.Suit.HEARTS) {
							warning = warning
									+ "Can't play HEARTS on first turn";
						} else if (gEngine.getGameState().getIState()
								.getCurrentTrick().cardsPlayed() != 0
								&& gEngine.getGameState().getIState()
										.getSuitLed() != aCard.getSuit()) {
							warning = warning
									+ "Please choose a "
									+ gEngine.getGameState().getIState()
											.getSuitLed();
						} else if (!gEngine.getGameState().getIState()
								.heartsPlayed() // Hearts aren't on the table
								&& aCard.getSuit() == Card.Suit.HEARTS) {
							warning = warning
									+ "Hearts has not been broken";
						} else {
							// It's a rule we havent found
						}
						gWarningPanel
								.setFont(new Font("Verdana", Font.BOLD, 12));
						gWarningPanel.setForeground(Color.RED);
						gWarningPanel.setText(warning);
					}
				}
			});
			gCardsPanel.add(label);
			// The offset grows by 2 per card and then, in the loop below, per missing card, so it
			// always ends at 26. Example: 8 cards reach 16, and 5 more steps add 10.
			origin.x += 2;
			overlap.setOverlapPosition(origin);
		}
		// Advance the overlap position as if all 13 cards were present
		for (int j = 0; j < 13 - gHumansCards.size(); j++) {
			origin.x += 2;
			overlap.setOverlapPosition(origin);
		}

		// Finalizing:
		gCardsPanel.updateUI();
		gFrame.repaint();
		gFrame.validate();
	}

	/**
	 * Decides whether the human may use card c. In the pass phase any card is allowed. Following
	 * with cards of the led suit, only those cards are legal; leading, or following while void, is
	 * routed into the catch block by throwing a ModelException.
	 */
	private static boolean isLegalMove(Card c) {
		if (gEngine.getGameState().getEvent().equals(Event.EVENT.NeedHumanPass)) {
			return true;
		} else {
			CardList hand = gEngine.getPlayerHand(eHuman1);
			boolean legal = false;
			if (c == null) {
				return false;
			} else {
				try {
					int playerPosition = gEngine.getGameState().getIState()
							.getCurrentTrick().cardsPlayed();
					if (playerPosition == 0) {
						throw new ModelException("Catch me!");
					} else {
						Card.Suit suitLed = gEngine.getGameState().getIState()
								.getSuitLed();
						CardList listOfInSuit = hand.getCardsOf(suitLed);
						if (listOfInSuit.size() == 0) {
							throw new ModelException("Catch me!");
						} else {
							legal = listOfInSuit.contains(c);
						}
					}
				} catch (ModelException m) {
					int playerPosition = gEngine.getGameState()
					.getIState().getCurrentTrick().cardsPlayed();
					// Holding AllCards.C2C allows only that card. On the first trick hearts are
					// barred unless all 13 cards are hearts. Leading before hearts are broken bars
					// hearts unless the hand is all hearts, so a 5-card all-heart hand may lead
					// any heart. Otherwise any held card is legal.
					if (hand.contains(AllCards.C2C)) {
						legal = c.equals(AllCards.C2C);
					} else if (gEngine.getGameState().getIState()
							.tricksCompleted() == 0) {
						if (hand.getCardsOf(Card.Suit.HEARTS).size() == 13) {
							legal = hand.contains(c);
						} else {
							legal = hand.contains(c)
									&& c.getSuit() != Card.Suit.HEARTS;
						}

					} else if (playerPosition == 0
							&& !gEngine.getGameState().getIState()
									.heartsPlayed()) {
						if (hand.getCardsOf(Card.Suit.HEARTS).size() == hand
								.size()) {
							legal = hand.contains(c);
						} else {
							legal = hand.contains(c)
									&& c.getSuit() != Card.Suit.HEARTS;
						}
					} else {
						legal = hand.contains(c);
					}
				}
			}
			return legal;
		}
	}

	/**
	 * Returns a listener that opens a level chooser for one player name. Five buttons are made
	 * exclusive with listenerJRButton and a throwaway JButton in every button slot; level 1 is
	 * preselected whatever the current level.
	 */
	private static ActionListener level(final String lvl) {
		return new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				final JFrame level = new JFrame("ROBOT LEVEL");
				level.setLayout(new BorderLayout());
				JLabel title = new JLabel("PLEASE CHOSE THIS ROBOT LEVEL");
				final JPanel top = new JPanel();
				top.setLayout(new GridLayout(1, 5));
				for (int i = 1; i <= 5; i++) {
					String l = "Level " + i;
					top.add(new JLabel(l));
				}
				final JRadioButton rlvl1 = new JRadioButton();
				final JRadioButton rlvl2 = new JRadioButton();
				final JRadioButton rlvl3 = new JRadioButton();
				final JRadioButton rlvl4 = new JRadioButton();
				final JRadioButton rlvl5 = new JRadioButton();
				rlvl1.setSelected(true);
				JButton dummy = new JButton();
				rlvl1.addActionListener(listenerJRButton(rlvl2, rlvl3, rlvl4, rlvl5,
						dummy, dummy, dummy, dummy));
				rlvl2.addActionListener(listenerJRButton(rlvl1, rlvl3, rlvl4, rlvl5,
						dummy, dummy, dummy, dummy));
				rlvl3.addActionListener(listenerJRButton(rlvl2, rlvl1, rlvl4, rlvl5,
						dummy, dummy, dummy, dummy));
				rlvl4.addActionListener(listenerJRButton(rlvl2, rlvl3, rlvl1, rlvl5,
						dummy, dummy, dummy, dummy));
				rlvl5.addActionListener(listenerJRButton(rlvl2, rlvl3, rlvl4, rlvl1,
						dummy, dummy, dummy, dummy));
				JPanel bot = new JPanel();
				bot.setLayout(new GridLayout(1, 5));
				bot.add(rlvl1);
				bot.add(rlvl2);
				bot.add(rlvl3);
				bot.add(rlvl4);
				bot.add(rlvl5);
				ArrayList<JRadioButton> buts = new ArrayList<JRadioButton>();
				buts.add(rlvl1);
				buts.add(rlvl2);
				buts.add(rlvl3);
				buts.add(rlvl4);
				buts.add(rlvl5);
				JButton set = new JButton("SET");
				set.addActionListener(setLevel(level, lvl, buts));
				level.getContentPane().add(title, BorderLayout.NORTH);
				level.getContentPane().add(top, BorderLayout.CENTER);
				level.getContentPane().add(bot, BorderLayout.SOUTH);
				level.getContentPane().add(set, BorderLayout.EAST);
				level.setVisible(true);
				level.setSize(600, 100);
			}
		};
	}

	private static ActionListener setLevel(final JFrame f, final String lvl,
			final ArrayList<JRadioButton> buts) {
		return new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				// Button index i stores level i + 1; if no button is selected nothing is written
				// and the old level stays.
				for (int i = 0; i < buts.size(); i++) {
					if (buts.get(i).isSelected()) {
						gFlevel.put(lvl, String.valueOf(i + 1));
					}
				}
				f.dispose();
			}
		};
	}

	/**
	 * Picks a robot by the name's level: 2 is PredictableRobot, 3 to 5 are SmartRobot with 1 to 3,
	 * and any other value, including "1", is RandomRobot. The name must be a key of gFlevel, since
	 * the result is dereferenced.
	 */
	static IRobot power(String name) {
		String level = gFlevel.get(name);
		IRobot robot;
		if (level.equals("2")) {
			robot = new PredictableRobot();
		} else if (level.equals("3")) {
			robot = new SmartRobot(1);
		} else if (level.equals("4")) {
			robot = new SmartRobot(2);
		} else if (level.equals("5")) {
			robot = new SmartRobot(3);
		} else {
			robot = new RandomRobot();
		}
		return robot;
	}

	/**
	 * Returns the shared static map itself, so callers see later changes made by the OK handler.
	 */
	protected static HashMap<String, String> getEngineGui() {
		return gEngineGui;
	}
}
