/*
 * Turns game events into readable lines, keeps them in a running log and rewrites the whole log
 * into a text area after each event. notify appends lines for each event type and clears the log
 * on NewGame and LoadGame. Player identifiers from events are passed through
 * OpenGame.getEngineGui().get(...) before printing.
 */
package hearts.ui;

import hearts.game.Event;
import hearts.game.Event.EVENT;
import hearts.game.Observer;

import java.util.ArrayList;

import javax.swing.JTextArea;

/**
 * This is the text panel of the game, where game text is printed
 */
public class TextPanel implements Observer {
	private static final long serialVersionUID = 1L;
	/** UI for text panel */
	private JTextArea fTextArea;
	/** Log of text to print next to game */
	private ArrayList<String> fTextLog;
	/** Number of rounds played in current game */
	private int fRounds;

	public TextPanel() { 
		fTextArea = new JTextArea(10,25);
		fTextLog = new ArrayList<String>();
		fRounds = 0;
	}

	@Override
	/** Handle events */
	public void notify(Event e) {
		EVENT event = e.getEvent();
		if (event == EVENT.Deal) {
			fTextLog.add("");
			fTextLog.add("Dealing");
		}
		else if (event == EVENT.GameOver) {
			fTextLog.add("GAME OVER");
			fTextLog.add("Congratulations " + OpenGame.getEngineGui().get(e.getPlayer()));
		}
		else if (event == EVENT.NewGame) {
			// NewGame resets the round count and empties the log, so each game's text starts from
			// the welcome line.
			fRounds = 0;
			fTextLog.clear();
			fTextLog.add("Welcome, " + OpenGame.getEngineGui().get(e.getPlayer()));
		}
		else if (event == EVENT.NewRound) {
			// The count goes up before it is printed, so the first NewRound after NewGame shows
			// "ROUND 1".
			fRounds++;
			fTextLog.add("");
			fTextLog.add("ROUND " + fRounds);
			fTextLog.add("");
		}
		else if (event == EVENT.NewTrick) {
			fTextLog.add("");
		}
		else if (event == EVENT.EndOfTrick) {
			fTextLog.add(OpenGame.getEngineGui().get(e.getPlayer()) + " picks up trick: " + e.getHand());
			fTextLog.add("");
		}
		else if(event == EVENT.Pass) {
			fTextLog.add(OpenGame.getEngineGui().get(e.getPlayer()) + " passed " + e.getHand() + " to " + OpenGame.getEngineGui().get(e.getPlayerPassedTo()));
		}
		else if (event == EVENT.Play) {
			fTextLog.add(OpenGame.getEngineGui().get(e.getPlayer()) + " played " + e.getPlayedCard());
		}
		else if (event == EVENT.Score) {
			fTextLog.add(OpenGame.getEngineGui().get(e.getPlayer()) +  ": " + e.getScore());
		}
		else if (event == EVENT.NeedHumanPass) {
			fTextLog.add(OpenGame.getEngineGui().get(e.getPlayer()) + ", please choose 3 cards to pass");
		}
		else if (event == EVENT.NeedHumanPlay) {
			fTextLog.add(OpenGame.getEngineGui().get(e.getPlayer()) + ", it is your turn. Choose a card to play.");
		}
		else if (event == EVENT.LoadGame) {
			// Restoring the saved count keeps numbering going, e.g. a load with 3 rounds makes the
			// next NewRound print "ROUND 4".
			fRounds = e.getRounds();
			fTextLog.clear();
			fTextLog.add("Loaded game: " + e.getFileName());
			fTextLog.add("");
		}
		// Runs for every event, including types not handled above, so the area is always
		// rewritten.
		refreshText();
	}


	/** Refresh current data */
	public void refreshText() {
		// Each log entry becomes its own line, and empty entries give the blank lines that
		// separate sections.
		String toPrint = "";
		for (String text:fTextLog) {
			toPrint += text + "\n";
		}
		fTextArea.setText(toPrint);
	}

	public JTextArea getTextArea() {
		return fTextArea;
	}

}
