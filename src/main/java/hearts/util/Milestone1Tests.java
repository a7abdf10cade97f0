package hearts.util;

import hearts.model.TestGame;
import hearts.model.TestImmutableGameWrapper;
import hearts.model.TestPlay;
import hearts.model.TestPlayer;
import hearts.model.TestTrick;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * JUnit's Suite runner runs every listed test class together, and the class body itself is never
 * executed.
 */
@RunWith(Suite.class)
@Suite.SuiteClasses({ TestCard.class, TestDeck.class, TestGame.class, TestImmutableGameWrapper.class, TestPlay.class,
		TestPlayer.class, TestTrick.class, TestCardList.class })
public class Milestone1Tests {
	// This class remains empty, it is used only as a holder for the above annotations
}
