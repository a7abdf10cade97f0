package hearts.game;

import hearts.robots.TestPredictableRobot;
import hearts.robots.TestRandomRobot;
import hearts.robots.TestSmartRobot;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * Milestone 2 test suite
 */
@RunWith(Suite.class)
@Suite.SuiteClasses({TestPredictableRobot.class, TestRandomRobot.class,
	TestSmartRobot.class, TestGameEngine.class})
public class Milestone2Tests {
}
