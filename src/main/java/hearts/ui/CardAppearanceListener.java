package hearts.ui;

import hearts.util.CardImages;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * AplicationListener for the card appearance selection. Sets a new card appearance. 
 * It takes the up, left and right card backs from corresponding lists and changes their appereances.
 * 
 */
class CardAppearanceListener extends MouseAdapter {
    private final ArrayList<JLabel> jUList;
    private final int j;
    private final ArrayList<JLabel> jRList;
    private final ArrayList<JLabel> jLList;
    private final RobotPanel leftRobot;
    private final RobotPanel rightRobot;
    private final RobotPanel topRobot;
    
    /**
    * The constructor taking up, right and left card back lists, the selected index and right, left 
    * and top Robots as parameter
     * @param ju Upside down card backs
     * @param i index of the card
     * @param jr Right rotated card backs
     * @param jl Left rotated card backs
     * @param lr Left Robot panel
     * @param rr Right Robot panel
     * @param rt Top Robot panel
     */
CardAppearanceListener(final ArrayList<JLabel> ju,
		final int i, final ArrayList<JLabel> jr, final ArrayList<JLabel> jl,
		final RobotPanel lr, final RobotPanel rr, final RobotPanel rt) {
	jUList = ju;
	j = i;
	jRList = jr;
	jLList = jl;
	leftRobot = lr;
	rightRobot = rr;
	topRobot = rt;
}


/**
 * If this button is pressed the card appearance of robots change with 
 * respect to their own game position.
 * @param event mouse pressed event
 */
public void mousePressed(final MouseEvent event) {
	// The three lists are parallel, so index j picks the same design in its upright, right-rotated
	// and left-rotated forms. Each label must hold an ImageIcon, or the cast throws.
	CardImages.setBack((ImageIcon) jUList.get(j).getIcon());
	CardImages.setRBack((ImageIcon) jRList.get(j).getIcon());
	CardImages.setLBack((ImageIcon) jLList.get(j).getIcon());

	// Only the robots show card backs, so only their panels are redrawn.
	leftRobot.refreshPanel();
	rightRobot.refreshPanel();
	topRobot.refreshPanel();
}
}
