/*
 * Stand-in for the OverlapLayout by Pat Lorne that Help > Acknowledgements
 * credits: no package registry serves it, so this small replacement does its
 * work for Hearts, with only the members that Hearts calls.
 */
package hearts.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Point;
import java.io.Serializable;
import java.util.HashMap;

/**
 * Lays the components out overlapping, each one moved by the overlap position
 * from the one before. A component added with POP_UP is drawn raised by the
 * popup insets; the space for that is kept at the top and left.
 */
public class OverlapLayout implements LayoutManager2, Serializable {
	private static final long serialVersionUID = 1L;
	public static final Boolean POP_UP = Boolean.TRUE;
	public static final Boolean POP_DOWN = Boolean.FALSE;
	private Point fOverlap = new Point(0, 0);
	private Insets fPopupInsets = new Insets(0, 0, 0, 0);
	private HashMap<Component, Boolean> fConstraints = new HashMap<Component, Boolean>();

	public void setOverlapPosition(Point pOverlap) {
		fOverlap = new Point(pOverlap);
	}

	public void setPopupInsets(Insets pInsets) {
		fPopupInsets = pInsets;
	}

	/**
	 * @return POP_UP or POP_DOWN as last given for the component, or null
	 */
	public Boolean getConstraints(Component pComponent) {
		return fConstraints.get(pComponent);
	}

	public void addLayoutComponent(Component pComponent, Object pConstraints) {
		if (pConstraints instanceof Boolean) {
			fConstraints.put(pComponent, (Boolean) pConstraints);
		}
	}

	public void addLayoutComponent(String pName, Component pComponent) {
	}

	public void removeLayoutComponent(Component pComponent) {
		fConstraints.remove(pComponent);
	}

	public Dimension preferredLayoutSize(Container pParent) {
		Dimension card = new Dimension(0, 0);
		for (Component c : pParent.getComponents()) {
			Dimension d = c.getPreferredSize();
			card.width = Math.max(card.width, d.width);
			card.height = Math.max(card.height, d.height);
		}
		int steps = Math.max(pParent.getComponentCount() - 1, 0);
		Insets in = pParent.getInsets();
		return new Dimension(in.left + in.right + fPopupInsets.left + fPopupInsets.right + card.width + steps * fOverlap.x,
				in.top + in.bottom + fPopupInsets.top + fPopupInsets.bottom + card.height + steps * fOverlap.y);
	}

	public Dimension minimumLayoutSize(Container pParent) {
		return preferredLayoutSize(pParent);
	}

	public Dimension maximumLayoutSize(Container pParent) {
		return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
	}

	public void layoutContainer(Container pParent) {
		Insets in = pParent.getInsets();
		for (int i = 0; i < pParent.getComponentCount(); i++) {
			Component c = pParent.getComponent(i);
			int x = in.left + fPopupInsets.left + i * fOverlap.x;
			int y = in.top + fPopupInsets.top + i * fOverlap.y;
			if (POP_UP.equals(fConstraints.get(c))) {
				x -= fPopupInsets.left;
				y -= fPopupInsets.top;
			}
			c.setBounds(x, y, c.getPreferredSize().width, c.getPreferredSize().height);
		}
	}

	public float getLayoutAlignmentX(Container pParent) {
		return 0.5f;
	}

	public float getLayoutAlignmentY(Container pParent) {
		return 0.5f;
	}

	public void invalidateLayout(Container pParent) {
	}
}
