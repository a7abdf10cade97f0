package hearts.util;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * The images of the cards: a face for each card, and the backs shown for the
 * robots' hands (upright for the top robot, turned for the side ones). The
 * faces are drawn here, each a plain card showing its name in two corners.
 */
public final class CardImages {
	private static final int WIDTH = 71;
	private static final int HEIGHT = 96;
	private static final String[] SUIT_SYMBOLS = { "\u2663", "\u2666", "\u2660", "\u2665" };
	private static ImageIcon gBack = load("images/b5u.jpg");
	private static ImageIcon gLBack = load("images/b5l.jpg");
	private static ImageIcon gRBack = load("images/b5r.jpg");

	private CardImages() {
		// Private constructor to prevent instantiation
	}

	private static ImageIcon load(String pName) {
		return new ImageIcon(CardImages.class.getClassLoader().getResource(pName));
	}

	/**
	 * @return the face of the given card
	 */
	public static ImageIcon getCard(Card pCard) {
		BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setColor(Color.WHITE);
		g.fillRoundRect(0, 0, WIDTH - 1, HEIGHT - 1, 8, 8);
		g.setColor(Color.GRAY);
		g.drawRoundRect(0, 0, WIDTH - 1, HEIGHT - 1, 8, 8);
		Card.Suit suit = pCard.getSuit();
		boolean red = suit == Card.Suit.HEARTS || suit == Card.Suit.DIAMONDS;
		g.setColor(red ? Color.RED : Color.BLACK);
		String rank = pCard.toCompactString().substring(0, 1);
		String symbol = SUIT_SYMBOLS[suit.ordinal()];
		g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 14));
		g.drawString(rank, 4, 16);
		g.drawString(symbol, 4, 31);
		g.drawString(rank, WIDTH - 14, HEIGHT - 20);
		g.drawString(symbol, WIDTH - 14, HEIGHT - 5);
		g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 30));
		g.drawString(symbol, WIDTH / 2 - 10, HEIGHT / 2 + 10);
		g.dispose();
		return new ImageIcon(image);
	}

	/**
	 * @return the back of a card, upright
	 */
	public static ImageIcon getBack() {
		return gBack;
	}

	/**
	 * @param pLeft true for the left player's back, false for the right one's
	 * @return the back of a card, turned sideways
	 */
	public static ImageIcon getSBack(boolean pLeft) {
		return pLeft ? gLBack : gRBack;
	}

	public static void setBack(ImageIcon pBack) {
		gBack = pBack;
	}

	public static void setLBack(ImageIcon pBack) {
		gLBack = pBack;
	}

	public static void setRBack(ImageIcon pBack) {
		gRBack = pBack;
	}
}
