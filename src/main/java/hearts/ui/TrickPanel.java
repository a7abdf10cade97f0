/*
 * Shows the current trick as a 3x3 grid. The edge cells hold each seat's played card, the corners
 * hold markers pointing toward a trick's winner, and the centre shows either a broken-heart image
 * or a pass-direction arrow. notify updates the icon fields for each event, and refreshPanel
 * rebuilds all nine cells from them. Player names are matched against the four seat names to place
 * cards and markers. The hearts-broken flag lasts across tricks until EndOfRound.
 */
package hearts.ui;

import hearts.game.Event;
import hearts.game.Event.EVENT;
import hearts.game.GameEngine;
import hearts.game.Observer;
import hearts.util.Card;
import hearts.util.CardImages;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Panel to display the cards in each trick
 */
public class TrickPanel implements Observer {
	private static final long serialVersionUID = 1L;
	private JPanel fTrick;
	private String fSouth;
	private String fEast;
	private String fNorth;
	private String fWest;
	private ImageIcon fSouthCard;
	private ImageIcon fWestCard;
	private ImageIcon fNorthCard;
	private ImageIcon fEastCard;
	private ImageIcon fTopLeft;
	private ImageIcon fTopRight;
	private ImageIcon fBottomLeft;
	private ImageIcon fBottomRight;
	private ImageIcon fHeart;
	private ImageIcon fArrow;
	private boolean fHeartsBroken;

	
	/**
	 * 
	 * @param south Player South
	 * @param west Player West
	 * @param north Player North
	 * @param east Player East
	 */
	public TrickPanel(String south, String west, String north, String east) {
		fTrick = new JPanel();
		// refreshPanel must add exactly nine labels in row-major order to fill this grid.
		fTrick.setLayout(new GridLayout(3,3,15,15));
		fTrick.setOpaque(false);
		fTrick.setPreferredSize(new Dimension(500, 425));
		fSouth = south;
		fWest = west;
		fNorth = north;
		fEast = east;
		fSouthCard = null;
		fWestCard = null;
		fNorthCard = null;
		fEastCard = null;
		fTopLeft = null;
		fTopRight = null;
		fBottomLeft = null;
		fBottomRight = null;
		fHeartsBroken = false;
		fHeart = new ImageIcon(TrickPanel.class.getClassLoader().getResource("images/broken_heart.png"));	
		// A JLabel with a null icon shows nothing, so every empty slot stays null until an event
		// fills it.
		fArrow = null;
	}

	/**
	 * 
	 * @param south Player South
	 */
	public void setSouth(String south) {
		fSouth = south;
	}
	
	/**
	 * 
	 * @param west Player West
	 */
	public void setWest(String west) {
		fWest = west;
	}
	
	/**
	 * 
	 * @param north Player North
	 */
	public void setNorth(String north) {
		fNorth = north;
	}
	
	/**
	 * 
	 * @param east Player East
	 */
	public void setEast(String east) {
		fEast = east;
	}

	@Override
	/**
	 * Handles events
	 */
	public void notify(Event e) {
		EVENT event = e.getEvent();
		if (event == EVENT.NewGame) {
			clearTrick();
		}
		else if (event == EVENT.NewTrick) {
			fArrow = null;
			clearTrick();
		}
		else if (event == EVENT.NeedHumanPass) {
			// Only LEFT, RIGHT and ACROSS set an arrow; any other mode keeps the previous fArrow.
			GameEngine.Pass pass = e.getPassMode();
			if (pass == GameEngine.Pass.LEFT)
				fArrow = new ImageIcon(TrickPanel.class.getClassLoader().getResource("images/passleft.gif"));
			else if (pass == GameEngine.Pass.RIGHT)
				fArrow = new ImageIcon(TrickPanel.class.getClassLoader().getResource("images/passright.gif"));
			else if (pass == GameEngine.Pass.ACROSS)
				fArrow = new ImageIcon(TrickPanel.class.getClassLoader().getResource("images/passacross.gif"));
			// The arrow is drawn only while hearts are not broken, because the centre cell shows
			// the heart first.
			refreshPanel();
		}
		else if (event==EVENT.Suspend) {
			// The winner is marked by filling the two corners beside that player's side, e.g. West
			// fills top-left and bottom-left.
			String winner = e.getPlayer();
			System.out.print(winner.equals(fWest) || winner.equals(fNorth) || winner.equals(fEast) || winner.equals(fSouth));
			if (winner.equals(fWest)) {
				fTopLeft = new ImageIcon(TrickPanel.class.getClassLoader().getResource("images/trickleft.png"));
				fBottomLeft = new ImageIcon(TrickPanel.class.getClassLoader().getResource("images/trickleft.png"));
			}
			else if (winner.equals(fNorth)) {
				fTopLeft = new ImageIcon(TrickPanel.class.getClassLoader().getResource("images/trickup.png"));
				fTopRight = new ImageIcon(TrickPanel.class.getClassLoader().getResource("images/trickup.png"));
			}
			else if (winner.equals(fEast)) {
				fTopRight = new ImageIcon(TrickPanel.class.getClassLoader().getResource("images/trickright.png"));
				fBottomRight = new ImageIcon(TrickPanel.class.getClassLoader().getResource("images/trickright.png"));
			}
			else if (winner.equals(fSouth)) {
				fBottomLeft = new ImageIcon(TrickPanel.class.getClassLoader().getResource("images/trickdown.png"));
				fBottomRight = new ImageIcon(TrickPanel.class.getClassLoader().getResource("images/trickdown.png"));
			}
			// A winner that matches no seat changes no corner, but the grid is still redrawn.
			refreshPanel();
		}
		else if (event==EVENT.EndOfTrick) {
			// Forces a repaint so the last card shows, then spins for 1000 ms on the calling
			// thread before clearing the trick.
			final int DURATION = 1000;
			fTrick.paintImmediately( new Rectangle(455,445));
			Long t1 = System.currentTimeMillis()+ DURATION;
			while (System.currentTimeMillis() < t1);
			
			clearTrick();
		}
		else if (event==EVENT.Play) {
			fArrow = null;
			// Once set, the flag is only cleared at EndOfRound, so the heart stays in the centre
			// for the rest of the round.
			if(e.getIState().heartsPlayed())
				fHeartsBroken = true;
			// Repaints and pauses 250 ms before placing the new card, so the previous state stays
			// visible briefly.
			final int DURATION = 250;
			fTrick.paintImmediately( new Rectangle(465,445));
			Long t1 = System.currentTimeMillis()+ DURATION;
			while (System.currentTimeMillis() < t1);
			addToTrick(e.getPlayer(), e.getPlayedCard());
		}
		else if (event==EVENT.EndOfRound) {
			fHeartsBroken = false;
			clearTrick();
		}
		else if (event==EVENT.NewRound) {
			clearTrick();
		}
		else if (event == EVENT.LoadGame) {
			clearTrick();
			// Rebuilds the saved trick from plays keyed by player name; only seats that have
			// played get a card, and each addToTrick redraws the grid.
			HashMap<String, Card> plays = e.getIState().getCurrentTrick().getPlays();
			if (plays.containsKey(fSouth))
				addToTrick(fSouth, plays.get(fSouth));
			if (plays.containsKey(fWest))
				addToTrick(fWest, plays.get(fWest));
			if (plays.containsKey(fNorth))
				addToTrick(fNorth, plays.get(fNorth));
			if (plays.containsKey(fEast))
				addToTrick(fEast, plays.get(fEast));
		}
	}

	/**
	 * Adds a card from given name to the trick
	 * @param name
	 * @param card
	 */
	public void addToTrick(String name, Card card) {
		ImageIcon cardToAdd = CardImages.getCard(card);
		// Seats are checked in the order east, north, south, west, so a name shared by two seats
		// goes to the first match, and a name matching none is not placed.
		if(name.equals(fEast)) {
			fEastCard = cardToAdd;
		}
		else if(name.equals(fNorth)) {
			fNorthCard = cardToAdd;
		}
		else if (name.equals(fSouth)) {
			fSouthCard = cardToAdd;
		}
		else if(name.equals(fWest)) {
			fWestCard = cardToAdd;
		}
		refreshPanel();
	}

	/**
	 * Clears the trick panel
	 */
	public void clearTrick() {
		// Cards and corner markers are cleared, but fArrow and fHeartsBroken are not, so the
		// centre cell survives.
		fNorthCard = null;
		fWestCard = null;
		fEastCard = null;
		fSouthCard = null;
		fTopLeft = null;
		fTopRight = null;
		fBottomLeft = null;
		fBottomRight = null;
		refreshPanel();
	}
	
	/**
	 * Updates panel with data
	 */
	public void refreshPanel() {
		// Rows go top-left, north, top-right; west, centre, east; bottom-left, south,
		// bottom-right. Null icons keep empty cells so the layout does not shift.
		fTrick.removeAll();
		fTrick.add(new JLabel(fTopLeft));
		fTrick.add(new JLabel(fNorthCard));
		fTrick.add(new JLabel(fTopRight));
		fTrick.add(new JLabel(fWestCard));
		if(fHeartsBroken) 
			fTrick.add(new JLabel(fHeart));
		else fTrick.add(new JLabel(fArrow));
		fTrick.add(new JLabel(fEastCard));
		fTrick.add(new JLabel(fBottomLeft));
		fTrick.add(new JLabel(fSouthCard));
		fTrick.add(new JLabel(fBottomRight));
		fTrick.updateUI();
	}

	/** Gets panel */
	public JPanel getPanel() {
		return fTrick;
	}
}
