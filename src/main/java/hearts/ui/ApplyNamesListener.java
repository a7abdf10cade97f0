package hearts.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * ActionListener for the apply that is inside the setting window.
 * It contains the Listener for apply button inside the settings window. 
 * It applies the changed player names and robot levels in options to the game.
 * 
 */
class ApplyNamesListener implements ActionListener {
	private final JTextField txt0;
	private final JTextField txt1;
	private final JTextField txt2;
	private final JTextField txt3;
	private final JTextField txtf1;
	private final JTextField txtf2;
	private final JTextField txtf3;
	private final TrickPanel trick;
	private final JPanel gHumanComponents;
	private final JPanel gHumanPanel;	
	private final JPanel gAutoplayPanel;
	private final RobotPanel gLeftRobot;
	private final RobotPanel gTopRobot;
	private final RobotPanel gRightRobot;
	private final JFrame set;

/**
 * @param txt0 First Players' new name in options
 * @param txt1 Second Players' new name in options
 * @param txt2 Third Players' new name in options
 * @param txt3 Fourth Players' new name in options
 * @param txtf1 Level of first robot in options
 * @param txtf2 Level of second robot in options
 * @param txtf3 Level of third robot in options
 * @param trick Trick board in main game window
 * @param gHumanPanel Panel of humanPlayer in main game window
 * @param gHumanComponents Card and Autoplay button panel of human in main game window
 * @param gAutoplayPanel Autoplay button of human in main game window
 * @param gLeftRobot LeftRobot Panel in main game window
 * @param gTopRobot TopRobot Panel in main game window
 * @param gRightRobot RightRobot Panel in main game window
 * @param set Options menu window
 */
ApplyNamesListener(final JTextField txt0, final JTextField txt1, final JTextField txt2,
		final JTextField txt3, final JTextField txtf1, final JTextField txtf2,
		final JTextField txtf3, final TrickPanel trick, final JPanel gHumanPanel,
		final JPanel gHumanComponents, final JPanel gAutoplayPanel,
		final RobotPanel gLeftRobot, final RobotPanel gTopRobot, final RobotPanel gRightRobot, 
		final JFrame set) {


	this.txt0 = txt0;
	this.txt1 = txt1;
	this.txt2 = txt2;
	this.txt3 = txt3;
	this.txtf1 = txtf1;
	this.txtf2 = txtf2;
	this.txtf3 = txtf3;
	this.trick = trick;
	this.gHumanPanel = gHumanPanel;
	this.gHumanComponents = gHumanComponents;
	this.gAutoplayPanel = gAutoplayPanel;
	this.gLeftRobot = gLeftRobot;
	this.gTopRobot = gTopRobot;
	this.gRightRobot = gRightRobot;
	this.set = set;
}

/**
 * Applies the settings only if every level is valid and all four names differ. Otherwise nothing
 * changes, the settings window stays open and a dialog is shown for each kind of error.
 */
public void actionPerformed(ActionEvent e) {
	ArrayList<String> tList = new ArrayList<String>();			
	tList.add(txt0.getText());
	tList.add(txt1.getText());
	tList.add(txt2.getText());
	tList.add(txt3.getText());
	
	ArrayList<String> tList2 = new ArrayList<String>();
	tList2.addAll(tList);
	boolean duplicatename = false;
	boolean duplicate = false;
	ArrayList<String> tList3 = new ArrayList<String>();
	boolean invalidlevel = false;
	tList3.add(txtf1.getText());
	tList3.add(txtf2.getText());
	tList3.add(txtf3.getText());
	for(int j = 0; j < tList3.size(); j++) {
		// Levels must be exactly the strings "1" to "5". Values such as " 3", "05" or an empty
		// field are rejected.
		if(!tList3.get(j).equals("1") && !tList3.get(j).equals("2") && !tList3.get(j).equals("3") && !tList3.get(j).equals("4") && !tList3.get(j).equals("5")) {
			duplicate = true;
			invalidlevel = true;
		}
	}
	for (int j = 0; j < tList2.size(); j++) {
		for(int i = 0; i < tList.size(); i++){
			// The i != j check skips comparing a name with itself. Two empty fields count as a
			// duplicate, and each clashing pair is found twice, which only sets the flags again.
			if(tList2.get(j).equals(tList.get(i)) && i != j) {
				duplicate = true;
				duplicatename = true;
			}
		}
	}
	
	if(!duplicate) {
		// gFlevel is keyed by player name, so the old levels must be read under the old names
		// before the names are reassigned. For example, the human's level stored under "Ann" is
		// carried over to "Bob".
		final String h = OpenGame.gFlevel.get(OpenGame.gHuman1);
		final String r1 = OpenGame.gFlevel.get(OpenGame.gRobot1);
		final String r2 = OpenGame.gFlevel.get(OpenGame.gRobot2);
		final String r3 = OpenGame.gFlevel.get(OpenGame.gRobot3);
		OpenGame.gHuman1 = txt0.getText();
		OpenGame.gRobot1 = txt1.getText();
		OpenGame.gRobot2 = txt2.getText();
		OpenGame.gRobot3 = txt3.getText();
		// Clearing drops the keys for the old names, so the map holds only the four current names.
		OpenGame.gFlevel.clear();
		OpenGame.gFlevel.put(OpenGame.gHuman1, h);
		OpenGame.gFlevel.put(OpenGame.gRobot1, r1);
		OpenGame.gFlevel.put(OpenGame.gRobot2, r2);
		OpenGame.gFlevel.put(OpenGame.gRobot3, r3);
		// Rebuilt so that engine player ids map to the new display names; score and game-over
		// dialogs read this map.
		OpenGame.gEngineGui.clear();
		OpenGame.gEngineGui.put(OpenGame.eHuman1, OpenGame.gHuman1);
		OpenGame.gEngineGui.put(OpenGame.eRobot1, OpenGame.gRobot1);
		OpenGame.gEngineGui.put(OpenGame.eRobot2, OpenGame.gRobot2);
		OpenGame.gEngineGui.put(OpenGame.eRobot3, OpenGame.gRobot3);
		
    	// Update trick board positions south, west, north and east
		trick.setSouth(OpenGame.eHuman1);
		trick.setWest(OpenGame.eRobot1);
		trick.setNorth(OpenGame.eRobot2);
		trick.setEast(OpenGame.eRobot3);
		
		// Update Human names
		gHumanPanel.removeAll();
		// The autoplay panel is added before the cards panel, and that order sets their layout
		// order.
		gHumanComponents.removeAll();
		gHumanComponents.add(gAutoplayPanel);			
		gHumanComponents.add(OpenGame.gCardsPanel);
		gHumanComponents.updateUI();
		final JLabel humanName = new JLabel(txt0.getText());			
		humanName.setForeground(Color.WHITE);
		gHumanPanel.add(humanName, BorderLayout.NORTH);
		gHumanPanel.add(gHumanComponents, BorderLayout.WEST);
		
		// Update Robot names
		gLeftRobot.setName(OpenGame.eRobot1);
		gTopRobot.setName(OpenGame.eRobot2);
		gRightRobot.setName(OpenGame.eRobot3);

		// The card panels are fetched before removeAll so they can be put back under the new name
		// labels.
		final JPanel lr = gLeftRobot.getCardPanel();
    	final JPanel tr = gTopRobot.getCardPanel();
    	final JPanel rr = gRightRobot.getCardPanel();
		
    	gLeftRobot.getPanel().removeAll();
    	final JLabel leftRobotName = new JLabel(OpenGame.gRobot1);
    	leftRobotName.setForeground(Color.WHITE);    	
    	gLeftRobot.getPanel().add(leftRobotName, BorderLayout.NORTH);
    	gLeftRobot.getPanel().add(lr, BorderLayout.SOUTH);
    	
    	// Update other robot names
    	gTopRobot.getPanel().removeAll();
    	final JLabel topRobotName = new JLabel(OpenGame.gRobot2);
    	topRobotName.setForeground(Color.WHITE);
    	gTopRobot.getPanel().add(topRobotName, BorderLayout.NORTH);
    	gTopRobot.getPanel().add(tr, BorderLayout.SOUTH);
    	
    	gRightRobot.getPanel().removeAll();
    	final JLabel rightRobotName = new JLabel(OpenGame.gRobot3);
    	rightRobotName.setForeground(Color.WHITE);
    	gRightRobot.getPanel().add(rightRobotName, BorderLayout.NORTH);
    	gRightRobot.getPanel().add(rr, BorderLayout.SOUTH);
    	
		gLeftRobot.refreshPanel();
		gTopRobot.refreshPanel();
		gRightRobot.refreshPanel();
		gHumanComponents.repaint();
		
		// Update GUI
		gHumanPanel.updateUI();
		OpenGame.gFrame.repaint();			
		OpenGame.gFrame.validate();
		
		
    	// Apply robot levels
    	final String hl = OpenGame.gFlevel.get(OpenGame.gHuman1);
    	OpenGame.gFlevel.clear();
    	OpenGame.gFlevel.put(
    			OpenGame.gHuman1, hl);
    	OpenGame.gFlevel.put(
    			OpenGame.gRobot1, txtf1.getText());
    	OpenGame.gFlevel.put(
    			OpenGame.gRobot2, txtf2.getText());
    	OpenGame.gFlevel.put(
    			OpenGame.gRobot3, txtf3.getText());
    	
    	// Runs after the level map has been rebuilt, so each player gets its level under its
    	// current name. The human is passed through as well.
    	OpenGame.gEngine.swapRobotLevel(
    			OpenGame.eHuman1, OpenGame.power(OpenGame.gHuman1));
    	// Update Robot Level
    	OpenGame.gEngine.swapRobotLevel(
    			OpenGame.eRobot1, OpenGame.power(OpenGame.gRobot1));
    	
    	OpenGame.gEngine.swapRobotLevel(
    			OpenGame.eRobot2, OpenGame.power(OpenGame.gRobot2));
    	
    	OpenGame.gEngine.swapRobotLevel(
    			OpenGame.eRobot3, OpenGame.power(OpenGame.gRobot3));
    	

    	tList.clear();
    	tList2.clear();
    	tList3.clear();
    	// Close setting
    	set.dispose();
	} else {
		if(duplicatename) {
			// If both checks fail, this dialog and the level dialog appear one after the other.
			JOptionPane.showMessageDialog(null, "Please Enter Distinct player names.");
			gHumanPanel.updateUI();
			
		}
		if(invalidlevel) {
			JOptionPane.showMessageDialog(null, "Please Enter a Valid Level.");
		}
	}
}
}
