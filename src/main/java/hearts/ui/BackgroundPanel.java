package hearts.ui;

import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * The table of the game: a panel that paints a background image under its
 * components.
 */
public class BackgroundPanel extends JPanel {
	private static final long serialVersionUID = 1L;
	private Icon fBack;

	/**
	 * @param pFileName name of the background image under profile/
	 */
	public BackgroundPanel(String pFileName) {
		fBack = new ImageIcon(BackgroundPanel.class.getClassLoader().getResource("profile/" + pFileName));
	}

	/**
	 * Paints the given image as the background from now on
	 */
	public void setBack(Icon pBack) {
		fBack = pBack;
		repaint();
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		fBack.paintIcon(this, g, 0, 0);
	}
}
