/*
 * Watches game events to count rounds, collect one score line per Score event and show the
 * end-of-round and game-over dialogs. Score lines pile up in fScores until EndOfRound shows them
 * and clears the list. After every event, handled or not, it refreshes the main panel.
 */
package hearts.ui;

import hearts.game.Event;
import hearts.game.Observer;

import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * The inalienable minion observer of the game state for UI purposes.
 */
public class GUIMinionO implements Observer {

    private static final long serialVersionUID = 1L;
    /**
     * Set to 0 on NewGame, taken from the event on LoadGame, and raised by one on each NewRound.
     * It numbers the end-of-round dialog title.
     */
    private int fRounds = 0;                  // The number of rounds played
    private ArrayList<String> fScores = new ArrayList<>();
    

    @Override
    public void notify(final Event e) {
      	if(e.getEvent() == Event.EVENT.NewRound) {
    		fRounds++;		
    	} else if(e.getEvent() == Event.EVENT.NewGame){
    		fRounds = 0;
    	} else if(e.getEvent() == Event.EVENT.LoadGame){
    		fRounds = e.getRounds();
    	} else if(e.getEvent() == Event.EVENT.Score) {
    		// The event's player key is turned into a display name through the engine-to-GUI name
    		// map.
    		fScores.add(OpenGame.getEngineGui().get(e.getPlayer()) + ": " + e.getScore() + "\n");
    	} else if(e.getEvent() == Event.EVENT.EndOfRound) {
    		// The first line gets an extra newline that sets it apart from the others. If no Score
    		// event came before EndOfRound, remove(0) throws IndexOutOfBoundsException.
    		String s = fScores.remove(0) + "\n";
    		for(String i : fScores)
    			s += i;
    		final ImageIcon image = new ImageIcon(GUIMinionO.class.getClassLoader().getResource("images/hearts-icon.png"));
    		JOptionPane.showMessageDialog(null, s, "End of Round " + fRounds, 
    										JOptionPane.INFORMATION_MESSAGE, image);
    		fScores.clear();
    	} else if(e.getEvent() == Event.EVENT.GameOver) {
    		// Open a Game Over dialog
    		String s = "";
    		ImageIcon icon = null;
    		if(e.getPlayerWon()) {
    			s = "Congratulations, " + OpenGame.getEngineGui().get(e.getPlayer()) + "! "
    					  + "You have won the game!\n";
    			icon = new ImageIcon(GUIMinionO.class.getClassLoader().getResource("images/fireworks.png"));
    		} else {
    			s = OpenGame.getEngineGui().get(e.getPlayer()) + " is the winner. You suck...\n";
    			icon = new ImageIcon(GUIMinionO.class.getClassLoader().getResource("images/sad.png"));    		
    		}
    		s += "\n\nPlay again?";
    		
            final int i = JOptionPane.showConfirmDialog(
                    null, s, "Game Over",
                    JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, icon);
            // Any answer other than YES, including closing the dialog, ends the JVM.
            if(i == JOptionPane.YES_OPTION) {
            	OpenGame.startGame();
            } else {
            	System.exit(0);
            }
    	}
    	OpenGame.refreshPanel();
    }
}
