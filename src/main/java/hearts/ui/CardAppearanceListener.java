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
    private final ArrayList jUList;
    private final int j;
    private final ArrayList jRList;
    private final ArrayList jLList;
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
CardAppearanceListener(final ArrayList ju,
		final int i, final ArrayList jr, final ArrayList jl,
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
	CardImages.setBack((ImageIcon) ((JLabel) jUList.get(j)).getIcon());
	CardImages.setRBack((ImageIcon) ((JLabel) jRList.get(j)).getIcon());
	CardImages.setLBack((ImageIcon) ((JLabel) jLList.get(j)).getIcon());

	leftRobot.refreshPanel();
	rightRobot.refreshPanel();
	topRobot.refreshPanel();
}
}
