package hearts.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * AplicationListener for the background preset changes. Sets a new background image. It takes the image 
 * from the corresponding HashMap and sets it as a background.
 * 
 */
class BackgroundAppearanceListener extends MouseAdapter {
    private final HashMap<Icon, Icon> backgrounds;
    private final ArrayList<JLabel> jBList;
    private final int j;
    private final BackgroundPanel gameView;
    
    /**
    * The constructor taking background image HashMap, thumbnail labels, image index and gameView, the table of the game
     * as parameter
     * @param bgHashMap The background HashMap
     * @param bgJlabelList The background thumbnail labels
     * @param index The index of the selected background image
     * @param gView the table of the game
     * 
     */
BackgroundAppearanceListener(HashMap<Icon, Icon> bgHashMap, final ArrayList<JLabel> bgJlabelList,
		int index, BackgroundPanel gView) {
	backgrounds = bgHashMap;
	jBList = bgJlabelList;
	j = index;
	gameView = gView;
}


/**
 * Updates back ground and refreshes panel
 * @param event pressing of the background selection button
 */
public void mousePressed(final MouseEvent event) {
	// The label's current icon is the key into the map, so the label must still show the icon the
	// map was built with. Otherwise get returns null.
	gameView.setBack(backgrounds.get(jBList.get(j).getIcon()));
	OpenGame.refreshPanel();
}
}
