package hearts.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * ActionListener for the settings menu.
 * It contains the Listener for shown options window. The options include level change of robots and names 
 * of players.
 * 
 */
class SettingsMenuListener implements ActionListener {
	
	// Containers Robot, Trickboard, Human Panel, Human Components, Autoplay button, Left Robot, Right Robot.
    private final RobotPanel topRobot;
    private final TrickPanel trick;
    private final JPanel humanPanel;
    private final JPanel humanComponents;
    private final JPanel gAutoplayPanel;
    private final RobotPanel leftRobot;
    private final RobotPanel rightRobot;
    
/*The parameterized constructor takes, left, right, top robots, the trick board,
 *  human panel human components and autoplay panel
 * @param rt Top Robot panel in main game window
 * @param tb Trick board in main game window
 * @param humanPanel Panel of humanPlayer in main game window
 * @param gHumanComponents Card and autoplay button panel of human in main game window
 * @param gAutoplayPanel autoplay button panel of human in main game window
 * @param lr Left Robot panel in main game window
 * @param rr Right Robot Panel in main game window
*
*/

	SettingsMenuListener(final RobotPanel rt, final TrickPanel tb, final  JPanel humanPanel
			, final JPanel gHumanComponents, final JPanel gAutoplayPanel, 
			final RobotPanel lr, final RobotPanel rr) {
		// These panels go on to ApplyNamesListener, which needs them to redraw names and robots
		// after an apply.
		topRobot = rt;
		trick = tb;
		this.humanPanel = humanPanel;
		this.humanComponents = gHumanComponents;
		this.gAutoplayPanel = gAutoplayPanel;
		leftRobot = lr;
		rightRobot = rr;
	}

/* Opens the settings window for changing player names and robot levels.
 */
	public void actionPerformed(final ActionEvent e) {
		// Visibility control 
		final JFrame set = new JFrame("Settings");
		set.setResizable(false);
		set.setLocationRelativeTo(topRobot.getPanel());
		// Two rows, in add order: robot levels above, player names below.
		set.setLayout(new GridLayout(2, 1));
		set.setVisible(true);
		set.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		
		// Create new Panels
		final JPanel nameCh = new JPanel(new BorderLayout());
		final JPanel names = new JPanel(new FlowLayout());
		final JLabel nameT = new JLabel("Player names:");
		final JButton nameBut = new JButton("APPLY");
		final JButton ok = new JButton("CLOSE");
		final JPanel buttons = new JPanel();
		buttons.setLayout(new GridLayout(1, 2));
		
		// Field order matters to TestOpenGame: a depth-first walk finds the three level fields
		// first (0 to 2), then these names (3 to 6).
		final JTextField txt0 = new JTextField(OpenGame.gHuman1);
		final JTextField txt1 = new JTextField(OpenGame.gRobot1);
		final JTextField txt2 = new JTextField(OpenGame.gRobot2);
		final JTextField txt3 = new JTextField(OpenGame.gRobot3);
		
		final JPanel score = new JPanel();
		score.setLayout(new FlowLayout());
		final JPanel scoreCh = new JPanel(new BorderLayout());
		final JPanel level = new JPanel(new FlowLayout());
		final JLabel levelT = new JLabel("Robot Levels between 1 and 5"); 
		// Replaces the FlowLayout given above. In a 2 by 3 grid the three name labels fill the
		// first row and the three fields the second, so each field sits under its robot's name.
		level.setLayout(new GridLayout(2, 3));		
		final JTextField txtf1 = new JTextField(OpenGame.gFlevel.get(OpenGame.gRobot1));
		final JTextField txtf2 = new JTextField(OpenGame.gFlevel.get(OpenGame.gRobot2));
		final JTextField txtf3 = new JTextField(OpenGame.gFlevel.get(OpenGame.gRobot3));		
		txtf1.setHorizontalAlignment(JTextField.CENTER);
		txtf2.setHorizontalAlignment(JTextField.CENTER);
		txtf3.setHorizontalAlignment(JTextField.CENTER);
		// Names are read once, when the window opens; the labels do not follow later changes.
		final JLabel r1 = new JLabel(OpenGame.gRobot1);
		final JLabel r2 = new JLabel(OpenGame.gRobot2);
		final JLabel r3 = new JLabel(OpenGame.gRobot3);
		level.add(r1);
		level.add(r2);
		level.add(r3);		
		level.add(txtf1);
		level.add(txtf2);
		level.add(txtf3);
		scoreCh.add(levelT, BorderLayout.NORTH);
		scoreCh.add(level, BorderLayout.CENTER);
		score.add(scoreCh);
		names.add(txt0);
		names.add(txt1);
		names.add(txt2);
		names.add(txt3);

		// Action Listeners
		ok.addActionListener(OpenGame.okClose(set));
		// Also gets the frame, so a valid apply can close the window; TestOpenGame expects it
		// disposed after a valid apply.
		nameBut.addActionListener(new ApplyNamesListener(txt0, txt1, txt2, txt3,txtf1, txtf2,txtf3, trick, humanPanel, humanComponents, gAutoplayPanel, leftRobot, topRobot, rightRobot, set));
		
		
		nameCh.add(nameT, BorderLayout.NORTH);
		nameCh.add(names, BorderLayout.CENTER);
		buttons.add(nameBut);
		buttons.add(ok);
		nameCh.add(buttons, BorderLayout.SOUTH);		

		// Adding to panels
		set.add(score);
		set.add(nameCh);
		set.pack();
	}
}
