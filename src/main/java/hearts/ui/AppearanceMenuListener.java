/*
 * Builds and shows a small window of clickable thumbnails, with one row of card-back choices and
 * one row of table backgrounds, and wires each thumbnail to a mouse listener that applies that
 * choice. A card-back click passes its index k and the upside-down, right-rotated and left-rotated
 * lists to CardAppearanceListener, so all four back lists must stay aligned by index. A background
 * click looks up its full-size image in a map keyed by the thumbnail's own Icon. The three robot
 * panels and the game view are held only to place the window and to hand to those listeners.
 */
package hearts.ui;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * ActionListener for the appearance menu.
 * It opens the game appearance window, where the card backs and the background 
 * of the game can be selected.
 * 
 */
class AppearanceMenuListener implements ActionListener {
    /**
     * Each listener built in actionPerformed receives these same panels, so every appearance
     * window acts on the one game table.
     */
    private final RobotPanel topRobot;
    private final RobotPanel leftRobot;
    private final RobotPanel rightRobot;
    private final BackgroundPanel gameView;
    
    AppearanceMenuListener(final RobotPanel rt, final RobotPanel lr, final RobotPanel rr, final BackgroundPanel bp) {
    	topRobot = rt;
    	leftRobot = lr;
    	rightRobot = rr;
    	gameView = bp;
    }
    
/**
 * Creates appearance panel with background and card selectors.
 * @param e The "Game Apperance" event.
 */
public void actionPerformed(final ActionEvent e) {
	// The four rows are filled in order further down: card label, card thumbnails, background
	// label, background thumbnails.
	final JPanel deck = new JPanel(new GridLayout(4, 1));
	final JPanel cards = new JPanel();
	final JPanel backG = new JPanel();
	final JFrame apr = new JFrame("Game Appearance");
	apr.setResizable(false);
	apr.setLocationRelativeTo(topRobot.getPanel());
	// The frame is shown before its content is added. The pack call at the end sizes it to that
	// content, because no size is set anywhere else.
	apr.setVisible(true);
	apr.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	JLabel backAp = new JLabel("Select Background Appearance");
	JLabel cardAp = new JLabel("Select Card Appearance");
	
	// BACKGROUND
	final ArrayList<JLabel> jBList = new ArrayList<JLabel>();
	jBList.add(new JLabel(new ImageIcon(OpenGame.class.getClassLoader().getResource("profile/tabletoptb.jpg"))));
	jBList.add(new JLabel(new ImageIcon(OpenGame.class.getClassLoader().getResource("profile/oceantb.jpg"))));
	jBList.add(new JLabel(new ImageIcon(OpenGame.class.getClassLoader().getResource("profile/citytb.jpg"))));
	jBList.add(new JLabel(new ImageIcon(OpenGame.class.getClassLoader().getResource("profile/mountaintb.jpg"))));
	// Keys are the exact Icon objects held by the jBList labels, which are the objects
	// BackgroundAppearanceListener reads back when it does the lookup.
	final HashMap<Icon, Icon> backgrounds = new HashMap<Icon, Icon>();
	
	// Backgrounds
	final ArrayList<JLabel> jBList2 = new ArrayList<JLabel>();
	jBList2.add(new JLabel(new ImageIcon(OpenGame.class.getClassLoader().getResource("profile/tabletop.jpg"))));
	jBList2.add(new JLabel(new ImageIcon(OpenGame.class.getClassLoader().getResource("profile/ocean.jpg"))));
	jBList2.add(new JLabel(new ImageIcon(OpenGame.class.getClassLoader().getResource("profile/city.jpg"))));
	jBList2.add(new JLabel(new ImageIcon(OpenGame.class.getClassLoader().getResource("profile/mountain.jpg"))));
	
	// Pairs entries by position, so jBList and jBList2 must list the same scenes in the same
	// order. For example, k = 1 maps the ocean thumbnail to the full ocean image.
	for (int k = 0; k < jBList.size(); k++) {
		backgrounds.put(jBList.get(k).getIcon(), jBList2.get(k).getIcon());
	}
	
	// Backs
	final ArrayList<JLabel> jList = new ArrayList<JLabel>();
	// These labels are only the thumbnails shown in the window. The listener is never given this
	// list, only the upside-down, right and left lists.
	jList.add(new JLabel(new ImageIcon(OpenGame.class.getClassLoader().getResource("images/b5.jpg"))));
	jList.add(new JLabel(new ImageIcon(OpenGame.class.getClassLoader().getResource("images/b2.png"))));
	jList.add(new JLabel(new ImageIcon(OpenGame.class.getClassLoader().getResource("images/b.gif"))));
	jList.add(new JLabel(new ImageIcon(OpenGame.class.getClassLoader().getResource("images/b6.jpg"))));
	
	// Rotated Right
	final ArrayList<JLabel> jRList = new ArrayList<JLabel>();
	jRList.add(new JLabel(new ImageIcon(OpenGame.class.getClassLoader().getResource("images/b5r.jpg"))));
	// At index 1 and index 2 the right and left lists load the same file, so those two styles show
	// one image on both sides.
	jRList.add(new JLabel(new ImageIcon(OpenGame.class.getClassLoader().getResource("images/b2s.png"))));
	jRList.add(new JLabel(new ImageIcon(OpenGame.class.getClassLoader().getResource("images/br.gif"))));
	jRList.add(new JLabel(new ImageIcon(OpenGame.class.getClassLoader().getResource("images/b6r.jpg"))));
	
	// Rotated Left
	final ArrayList<JLabel> jLList = new ArrayList<JLabel>();
	jLList.add(new JLabel(new ImageIcon(OpenGame.class.getClassLoader().getResource("images/b5l.jpg"))));
	jLList.add(new JLabel(new ImageIcon(OpenGame.class.getClassLoader().getResource("images/b2s.png"))));
	jLList.add(new JLabel(new ImageIcon(OpenGame.class.getClassLoader().getResource("images/br.gif"))));
	jLList.add(new JLabel(new ImageIcon(OpenGame.class.getClassLoader().getResource("images/b6l.jpg"))));
	
	// Upside Down
	final ArrayList<JLabel> jUList = new ArrayList<JLabel>();
	jUList.add(new JLabel(new ImageIcon(OpenGame.class.getClassLoader().getResource("images/b5u.jpg"))));
	jUList.add(new JLabel(new ImageIcon(OpenGame.class.getClassLoader().getResource("images/b2.png"))));
	jUList.add(new JLabel(new ImageIcon(OpenGame.class.getClassLoader().getResource("images/b.gif"))));
	jUList.add(new JLabel(new ImageIcon(OpenGame.class.getClassLoader().getResource("images/b6u.jpg"))));
	
	// Change back image
	for (int k = 0; k < jList.size(); k++) {
		// Every listener shares the same three lists and differs only in k. That is why a new back
		// style must be added at the same position in all four lists.
		jList.get(k).addMouseListener(new CardAppearanceListener(jUList, k, jRList, jLList, leftRobot, rightRobot, topRobot));
		cards.add(jList.get(k));
	}
	
	// Change background image
	for (int k = 0; k < jBList.size(); k++) {
		// Each background listener gets the whole thumbnail list plus its index, and it resolves
		// the full image through the map when it is clicked.
		jBList.get(k).addMouseListener(new BackgroundAppearanceListener(backgrounds, jBList, k, gameView));
		backG.add(jBList.get(k));
	}
	
	deck.add(cardAp);
	deck.add(cards);
	deck.add(backAp);
	deck.add(backG);
	apr.add(deck);
	apr.pack();
    }
}
