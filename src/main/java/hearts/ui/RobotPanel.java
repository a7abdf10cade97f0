package hearts.ui;

import hearts.game.Event;
import hearts.game.Event.EVENT;
import hearts.game.Observer;
import hearts.util.CardImages;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Robot Panel displays the robots hand
 */
public class RobotPanel implements Observer {
	private static final long serialVersionUID = 1L;
	/** Main panel */
	private JPanel fPanel;
	private JPanel fCardsPanel;
	/** Number of cards in hand */
	private int fCardsInHand;
	/** Robots name */
	private String fName;
	/** If the panel is to be displayed vertically*/
	private boolean fVertical;
	/** If this panel is for the left player (only matters if vertical)*/
	private boolean fLeft;

	/**
	 * 
	 * @param name
	 *            Name of the robot
	 * @param vertical true if the panel should be vertical
	 * @param left true if this panel is for the left player (only matters if vertical)
	 */
	public RobotPanel(String name, boolean vertical, boolean left) {
		fName = name;
		fPanel = new JPanel();
		fPanel.setLayout(new BorderLayout());
		fPanel.setOpaque(false);
		if(vertical)
			fPanel.setPreferredSize(new Dimension(100, 420));
		else
			fPanel.setPreferredSize(new Dimension(450, 120));
		JLabel name1 = new JLabel(fName);
		name1.setForeground(Color.WHITE);
		fPanel.add(name1, BorderLayout.NORTH);
		fCardsPanel = new JPanel();
		fCardsPanel.setOpaque(false);
		fPanel.add(fCardsPanel, BorderLayout.SOUTH);
		fCardsInHand = 0;
		fVertical = vertical;
		fLeft = left;
	}

	@Override
	/*
	 * Handle events
	 */
	public void notify(Event e) {
		EVENT event = e.getEvent();
		if (event.equals(EVENT.Play)) {
			// Only this robot's count follows the played hand, but every Play repaints the panel.
			if(e.getPlayer().equals(fName)) {
				fCardsInHand = e.getHand().size();
			}
			if (fVertical)
				fPanel.paintImmediately(new Rectangle(100, 430));
			else
				fPanel.paintImmediately(new Rectangle(450, 120));
		}
		else if (event.equals(EVENT.Deal)) {
			// A deal always shows a full 13-card hand; the hand carried by the event is not read.
			fCardsInHand = 13;
		}
		else if (event.equals(EVENT.LoadGame)) {
			// Looked up by fName, so a name changed through setName must match the keys in the
			// loaded players map.
			fCardsInHand = e.loadPlayers().get(fName).size();
		}
		refreshPanel();
	}

	/**
	 * 
	 * @param name Name of the robot
	 */
	public void setName(String name) {
		fName = name;
	}

	/**
	 * 
	 * @return card panel
	 */
	public JPanel getCardPanel() {
		return fCardsPanel;
	}

	/**
	 * Updates the panel with one card back per card in hand
	 */
	public void refreshPanel() { 
		OverlapLayout overlap = new OverlapLayout();
		Insets ins = new Insets(10,0,0,0);
		overlap.setPopupInsets(ins);
		Point origin = new Point(0,0);
		fPanel.setOpaque(false);
		fCardsPanel.setLayout(overlap);
		fCardsPanel.setOpaque(false);
		// Rebuilt from scratch on every refresh, so labels are not appended twice.
		fCardsPanel.removeAll();
		for (int n = 0; n < fCardsInHand; n++) {
			if(fVertical) {
				origin.y += 2;
				fCardsPanel.add(new JLabel(CardImages.getSBack(fLeft)));
			}
			else  {
				origin.x += 2;
				fCardsPanel.add(new JLabel(CardImages.getBack()));
			}
			overlap.setOverlapPosition(origin);
		}
		// Together with the loop above, this advances origin by 2 pixels for each of 13 slots, so
		// the last overlap position set is 26 whatever the hand size. For example, 5 cards reach
		// 10 in the first loop and 26 here. With more than 13 cards this loop does not run.
		for (int j = 0; j < 13-fCardsInHand; j++) {
			if(fVertical) {
				origin.y += 2;
			}
			else origin.x += 2;
			overlap.setOverlapPosition(origin);
		} 
		fCardsPanel.updateUI();
		fPanel.updateUI();
	}

	/**
	 * 
	 * @return panel
	 */
	public JPanel getPanel() {
		return fPanel;
	}
}
