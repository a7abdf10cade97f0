package hearts.game;

import hearts.robots.PredictableRobot;
import hearts.robots.RandomRobot;
import hearts.robots.SmartRobot;
import hearts.robots.SmarterRobot;
import hearts.robots.IRobot;
import hearts.util.AllCards;
import hearts.util.Card;
import hearts.util.CardList;
import hearts.util.EmptyDeckException;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class TestGameEngine {

	GameEngine hga;
	GameEngine hg;
	GameEngine hgp;
	GameEngine hgp2;
	GameEngine hgp3;
	GameEngine hgp4;
	GameEngine rg;
	GameEngine rgp;
	GameEngine rgp2;
	GameEngine rgp3;
	GameEngine rgp4;

	GameEngine mb;


	/**
	 * Runs before each test, so every test gets fresh engines and may change them freely. hga is a
	 * human game with one seat left; hg and hgp to hgp4 are full human games; rg, rgp to rgp4 and
	 * mb hold four robots.
	 */
	@Before
	public void instantiateGameEngine(){
		hga = new GameEngine(true);
		hga.addRobot("Random", new RandomRobot());
		hga.addRobot("Predictable", new PredictableRobot());
		hga.addRobot("Smart", new SmarterRobot());

		hg = new GameEngine(true);

		hg.addRobot("Random", new RandomRobot());
		hg.addRobot("Predictable", new PredictableRobot());
		hg.addRobot("Smart", new SmarterRobot());
		hg.addHumanPlayer("Ben");
		rg = new GameEngine(false);

		rg.addRobot("Random1", new RandomRobot());
		rg.addRobot("Random2", new RandomRobot());
		rg.addRobot("Predictable", new PredictableRobot());
		rg.addRobot("Smart", new SmarterRobot());

		// hgp to hgp4, like rgp to rgp4, are separate engines because each pass check needs its
		// own round number set by setRound.
		hgp = new GameEngine(true);
		hgp.addRobot("Smart2", new SmartRobot());
		hgp.addRobot("Smart3", new SmartRobot());
		hgp.addRobot("Smart4", new SmartRobot());
		hgp.addHumanPlayer("Ben");

		hgp2 = new GameEngine(true);
		hgp2.addRobot("Smart2", new SmartRobot());
		hgp2.addRobot("Smart3", new SmartRobot());
		hgp2.addRobot("Smart4", new SmartRobot());
		hgp2.addHumanPlayer("Ben");

		hgp3 = new GameEngine(true);
		hgp3.addRobot("Smart2", new SmartRobot());
		hgp3.addRobot("Smart3", new SmartRobot());
		hgp3.addRobot("Smart4", new SmartRobot());
		hgp3.addHumanPlayer("Ben");

		hgp4 = new GameEngine(true);
		hgp4.addRobot("Smart2", new SmartRobot());
		hgp4.addRobot("Smart3", new SmartRobot());
		hgp4.addRobot("Smart4", new SmartRobot());
		hgp4.addHumanPlayer("Ben");

		rgp = new GameEngine();
		rgp.addRobot("Smart1", new SmartRobot());
		rgp.addRobot("Smart2", new SmartRobot());
		rgp.addRobot("Smart3", new SmartRobot());
		rgp.addRobot("Smart4", new SmartRobot());

		rgp2 = new GameEngine();
		rgp2.addRobot("Smart1", new SmartRobot());
		rgp2.addRobot("Smart2", new SmartRobot());
		rgp2.addRobot("Smart3", new SmartRobot());
		rgp2.addRobot("Smart4", new SmartRobot());

		rgp3 = new GameEngine();
		rgp3.addRobot("Smart1", new SmartRobot());
		rgp3.addRobot("Smart2", new SmartRobot());
		rgp3.addRobot("Smart3", new SmartRobot());
		rgp3.addRobot("Smart4", new SmartRobot());

		rgp4 = new GameEngine();
		rgp4.addRobot("Smart1", new SmartRobot());
		rgp4.addRobot("Smart2", new SmartRobot());
		rgp4.addRobot("Smart3", new SmartRobot());
		rgp4.addRobot("Smart4", new SmartRobot());

		mb = new GameEngine(false);
		mb.addRobot("Random1", new RandomRobot());
		mb.addRobot("Random2", new RandomRobot());
		mb.addRobot("Random3", new RandomRobot());
		mb.addRobot("Random4", new RandomRobot());
		// Random1 above 100 ends the game, and Random4 at 60 has the lowest score, which
		// testGetWinner expects as the winner.
		mb.setPlayerScore("Random1", 101);
		mb.setPlayerScore("Random2", 90);
		mb.setPlayerScore("Random3", 80);
		mb.setPlayerScore("Random4", 60);
		// A round is started so getRounds() is not empty when testNewGame checks that newGame
		// clears it.
		mb.newRound();

	}

	@Test
	public void testAddHumanPlay() {
		//expect exception from computer player game add human play
		boolean fails = false;
		try {
			rg.addHumanPlay(AllCards.C2C);
		}catch(GameEngineException g) {
			fails = true;
		}
		Assert.assertTrue(fails);


		//check whether adding a human play works
		GameEngine test = new GameEngine(true);
		test.addRobot("R1", new RandomRobot());
		test.addRobot("R2", new RandomRobot());
		test.addRobot("R3", new RandomRobot());
		test.addHumanPlayer("human");

		test.newGame();

		// In a human game playRounds returns null when it stops to wait for the human rather than
		// producing a winner.
		String win = test.playRounds(true);
		boolean pass = false;
		if(win == null) {
			pass = true;
		}
		Assert.assertTrue(pass);

		//if cards have already been played in the current trick, follow the suit led if possible
		if(test.getRounds().get(test.getRounds().size() - 1).getCurrentTrick().cardsPlayed() != 0) {
			CardList c = test.getPlayerHand("human");
			CardList c2 = c.getCardsOf(test.getRounds().get(test.getRounds().size() - 1).getSuitLed());
			boolean play = true;
			if(c2.size() != 0) {
				try {
					test.addHumanPlay(c2.remove(0));
				}catch(GameEngineException g){
					play = false;
				}	
			}
			else {
				try {
					test.addHumanPlay(c.remove(0));
				}catch(GameEngineException g) {
					play = false;
				}
			}

			Assert.assertTrue(play);
		}
		else {
			//the human player leads the trick, so the two of clubs has to be played
			boolean test2 = false;
			test.addHumanPlay(AllCards.C2C);
			// Reached only if the two of clubs was accepted.
			test2 = true;
			Assert.assertTrue(test2);
		}
	}

	@Test
	public void testAddHumanPlayer() {
		boolean noHSpace = false;
		//check refuses a human if the game is already full
		try {
			hg.addHumanPlayer("woof");
		}catch(GameEngineException g) {
			noHSpace = true;
		}
		Assert.assertTrue(noHSpace);

		//check adding a human works
		boolean humanAdded = true;
		try {
			// Bob fills hga's last seat, so the next human below is refused.
			hga.addHumanPlayer("Bob");
		}catch(GameEngineException g) {
			humanAdded = false;
		}
		Assert.assertTrue(humanAdded);
		
		//check refuses if two humans
		boolean humanRejected = false;
		try {
			hga.addHumanPlayer("Bobette");
		}catch(GameEngineException g) {
			humanRejected = true;
		}
		Assert.assertTrue(humanRejected);

		//check refuses a robot if the game is already full
		boolean robotRejected = false;
		try {
			hg.addRobot("Sneaky", new PredictableRobot());
		}catch(GameEngineException g) {
			robotRejected = true;
		}
		Assert.assertTrue(robotRejected);

		//check refuse human if computer game
		boolean noHumansWanted = false;
		try {
			rg.addHumanPlayer("ROAR");
		}catch(GameEngineException g) {
			noHumansWanted = true;
		}
		Assert.assertTrue(noHumansWanted);

	}

	@Test
	public void testaddRobot() {
		//test if throws exception if the human game is already full
		boolean noRobitsWanted = false;
		try {
			hg.addRobot("blah", new RandomRobot());
		}catch(GameEngineException g) {
			noRobitsWanted = true;
		}
		Assert.assertTrue(noRobitsWanted);

		//test if throws exception if the last seat of a human game is taken by a robot
		boolean humanNeeded = false;
		// hga is a human game with three robots; its last seat is held for the human, so a fourth
		// robot is refused.
		try {
			hga.addRobot("meow", new SmartRobot());
		}catch(GameEngineException g) {
			humanNeeded = true;
		}
		Assert.assertTrue(humanNeeded);

		//test if throws exception if we try to add a robot after 4 added 
		boolean robotHouseFull = false;
		try {
			rg.addRobot("masd", new RandomRobot());
		}catch(GameEngineException g) {
			robotHouseFull = true;
		}
		Assert.assertTrue(robotHouseFull);
	}

	@Test
	public void testDealCards() {
		//test fails if not all players are in the game
		boolean didNotDeal = false;
		try {
			hga.dealCards();
		} catch(GameEngineException g){
			didNotDeal = true;
		}
		Assert.assertTrue(didNotDeal);

		//test works if human and robots
		boolean hDealt = true;
		try {
			hg.dealCards();
		} catch(GameEngineException g){
			hDealt = false;
		}
		Assert.assertTrue(hDealt);

		//test works if just robots
		boolean rDealt = true;
		try {
			rg.dealCards();
		} catch(GameEngineException g){
			rDealt = false;
		}
		Assert.assertTrue(rDealt);

		//test that two successive calls throws an exception in each case for humans
		boolean hDidNotDeal = false;
		// The first deal used up the deck, so a second deal on the same engine throws
		// EmptyDeckException rather than dealing again.
		try {
			hg.dealCards();
		} catch(EmptyDeckException d){
			hDidNotDeal = true;
		}
		Assert.assertTrue(hDidNotDeal);

		//test that two successive calls throws an exception in each case for bots
		boolean rDidNotDeal = false;
		try {
			rg.dealCards();
		} catch(EmptyDeckException d){
			rDidNotDeal = true;
		}
		Assert.assertTrue(rDidNotDeal);

	}

	@Test
	public void testGameOver() {
		//check that when Random1 has a score of 101 game is over
		Assert.assertTrue(mb.gameOver());

		mb.setPlayerScore("Random1", 90);
		//check that when Random1 has a score of less than 100 game is not over
		Assert.assertFalse(mb.gameOver());
	}

	@Test
	public void testGetWinner() {
		//check that winner is returned properly based on who has lowest score
		//mb should return Random4 (has a score of 60)
		Assert.assertEquals(mb.getWinner(), "Random4");
	}

	@Test
	public void testNewGame() {	//check that throws a GameEngineException if hga does not have all its players
		boolean gameNotInstantiated = false;
		try {
			hga.newGame();
		}catch(GameEngineException c) {
			gameNotInstantiated = true;
		}
		Assert.assertTrue(gameNotInstantiated);


		//check all players have non 0 scores
		Assert.assertTrue(mb.getPlayerScore("Random1") != 0);
		Assert.assertTrue(mb.getPlayerScore("Random2") != 0);
		Assert.assertTrue(mb.getPlayerScore("Random3") != 0);
		Assert.assertTrue(mb.getPlayerScore("Random4") != 0);
		//check our mb GameEngine has some rounds
		Assert.assertTrue(mb.getRounds().size() != 0);

		//check players are reset with score 0
		mb.newGame();

		Assert.assertTrue(mb.getPlayerScore("Random1") == 0);
		Assert.assertTrue(mb.getPlayerScore("Random2") == 0);
		Assert.assertTrue(mb.getPlayerScore("Random3") == 0);
		Assert.assertTrue(mb.getPlayerScore("Random4") == 0);
		//check the rounds of our mb GameEngine are cleared
		Assert.assertTrue(mb.getRounds().size() == 0);
	}

	@Test
	public void testPassCards() {
		//handmade hands of four cards each
		CardList hand1 = new CardList(13);
		hand1.add(AllCards.CQS);
		hand1.add(AllCards.CKH);
		hand1.add(AllCards.CAH);
		hand1.add(AllCards.CAS);

		CardList hand2 = new CardList(13);
		hand2.add(AllCards.CQH);
		hand2.add(AllCards.C2S);
		hand2.add(AllCards.C2D);
		hand2.add(AllCards.CAD);

		CardList hand3 = new CardList(13);
		hand3.add(AllCards.CKC);
		hand3.add(AllCards.C8D);
		hand3.add(AllCards.C6C);
		hand3.add(AllCards.CAC);

		CardList hand4 = new CardList(13);
		hand4.add(AllCards.C6H);
		hand4.add(AllCards.C7D);
		hand4.add(AllCards.CQD);
		hand4.add(AllCards.C3D);

		rgp.setRound();


		rgp.setPlayerHand("Smart1", hand1);
		rgp.setPlayerHand("Smart2", hand2);
		rgp.setPlayerHand("Smart3", hand3);
		rgp.setPlayerHand("Smart4", hand4);


		//first round: each player passes three cards to the next player
		rgp.passCards();

		boolean smartPass1 = false;
		boolean smartPass2 = false;
		boolean smartPass3 = false;
		boolean smartPass4 = false;

		if(rgp.getPlayerHand("Smart1").contains(AllCards.CAS) && rgp.getPlayerHand("Smart1").contains(AllCards.C6H) && rgp.getPlayerHand("Smart1").contains(AllCards.CQD) && rgp.getPlayerHand("Smart1").contains(AllCards.C7D)){
			smartPass1 = true;
		}

		if(rgp.getPlayerHand("Smart2").contains(AllCards.C2D) && rgp.getPlayerHand("Smart2").contains(AllCards.CQS) && rgp.getPlayerHand("Smart2").contains(AllCards.CAH) && rgp.getPlayerHand("Smart2").contains(AllCards.CKH)){
			smartPass2 = true;
		}

		if(rgp.getPlayerHand("Smart3").contains(AllCards.C6C) && rgp.getPlayerHand("Smart3").contains(AllCards.CQH) && rgp.getPlayerHand("Smart3").contains(AllCards.C2S) && rgp.getPlayerHand("Smart3").contains(AllCards.CAD)){
			smartPass3 = true;
		}

		if(rgp.getPlayerHand("Smart4").contains(AllCards.C3D) && rgp.getPlayerHand("Smart4").contains(AllCards.C8D) && rgp.getPlayerHand("Smart4").contains(AllCards.CAC) && rgp.getPlayerHand("Smart4").contains(AllCards.CKC)){
			smartPass4 = true;
		}


		Assert.assertTrue(smartPass1);
		Assert.assertTrue(smartPass2);
		Assert.assertTrue(smartPass3);
		Assert.assertTrue(smartPass4);



		//second round
		rgp2.setRound();
		// setRound is called once per round number, so two calls put rgp2 in the second round. The
		// expected hands show each player receiving the three cards of the player added after it,
		// e.g. Smart1 gets QH, 2S, AD from Smart2 and keeps AS.
		rgp2.setRound();

		rgp2.setPlayerHand("Smart1", hand1);
		rgp2.setPlayerHand("Smart2", hand2);
		rgp2.setPlayerHand("Smart3", hand3);
		rgp2.setPlayerHand("Smart4", hand4);


		//each player passes three cards to the player across
		rgp2.passCards();

		boolean smartPass5 = false;
		boolean smartPass6 = false;
		boolean smartPass7 = false;
		boolean smartPass8 = false;

		if(rgp2.getPlayerHand("Smart1").contains(AllCards.CAS) && rgp2.getPlayerHand("Smart1").contains(AllCards.CQH) && rgp2.getPlayerHand("Smart1").contains(AllCards.C2S) && rgp2.getPlayerHand("Smart1").contains(AllCards.CAD)){
			smartPass5 = true;
		}

		if(rgp2.getPlayerHand("Smart2").contains(AllCards.C2D) && rgp2.getPlayerHand("Smart2").contains(AllCards.C8D) && rgp2.getPlayerHand("Smart2").contains(AllCards.CAC) && rgp2.getPlayerHand("Smart2").contains(AllCards.CKC)){
			smartPass6 = true;
		}

		if(rgp2.getPlayerHand("Smart3").contains(AllCards.C6C) && rgp2.getPlayerHand("Smart3").contains(AllCards.C6H) && rgp2.getPlayerHand("Smart3").contains(AllCards.CQD) && rgp2.getPlayerHand("Smart3").contains(AllCards.C7D)){
			smartPass7 = true;
		}

		if(rgp2.getPlayerHand("Smart4").contains(AllCards.C3D) && rgp2.getPlayerHand("Smart4").contains(AllCards.CQS) && rgp2.getPlayerHand("Smart4").contains(AllCards.CAH) && rgp2.getPlayerHand("Smart4").contains(AllCards.CKH)){
			smartPass8 = true;
		}

		Assert.assertTrue(smartPass5);
		Assert.assertTrue(smartPass6);
		Assert.assertTrue(smartPass7);
		Assert.assertTrue(smartPass8);


		//third round
		rgp3.setRound();
		// Three calls put rgp3 in the third round, where cards travel two seats: Smart1 gets KC,
		// 8D, AC from Smart3, and Smart3 gets QS, KH, AH from Smart1.
		rgp3.setRound();
		rgp3.setRound();

		rgp3.setPlayerHand("Smart1", hand1);
		rgp3.setPlayerHand("Smart2", hand2);
		rgp3.setPlayerHand("Smart3", hand3);
		rgp3.setPlayerHand("Smart4", hand4);


		//each player passes three cards to the previous player
		rgp3.passCards();

		boolean smartPass9 = false;
		boolean smartPass10 = false;
		boolean smartPass11 = false;
		boolean smartPass12 = false;

		if(rgp3.getPlayerHand("Smart1").contains(AllCards.CAS) && rgp3.getPlayerHand("Smart1").contains(AllCards.CKC) && rgp3.getPlayerHand("Smart1").contains(AllCards.C8D) && rgp3.getPlayerHand("Smart1").contains(AllCards.CAC)){
			smartPass9 = true;
		}

		if(rgp3.getPlayerHand("Smart2").contains(AllCards.C2D) && rgp3.getPlayerHand("Smart2").contains(AllCards.C6H) && rgp3.getPlayerHand("Smart2").contains(AllCards.C7D) && rgp3.getPlayerHand("Smart2").contains(AllCards.CQD)){
			smartPass10 = true;
		}

		if(rgp3.getPlayerHand("Smart3").contains(AllCards.C6C) && rgp3.getPlayerHand("Smart3").contains(AllCards.CQS) && rgp3.getPlayerHand("Smart3").contains(AllCards.CKH) && rgp3.getPlayerHand("Smart3").contains(AllCards.CAH)){
			smartPass11 = true;
		}

		if(rgp3.getPlayerHand("Smart4").contains(AllCards.C3D) && rgp3.getPlayerHand("Smart4").contains(AllCards.CQH) && rgp3.getPlayerHand("Smart4").contains(AllCards.C2S) && rgp3.getPlayerHand("Smart4").contains(AllCards.CAD)){
			smartPass12 = true;
		}


		Assert.assertTrue(smartPass9);
		Assert.assertTrue(smartPass10);
		Assert.assertTrue(smartPass11);
		Assert.assertTrue(smartPass12);

		//fourth round
		rgp4.setRound();
		rgp4.setRound();
		rgp4.setRound();
		rgp4.setRound();

		rgp4.setPlayerHand("Smart1", hand1);
		rgp4.setPlayerHand("Smart2", hand2);
		rgp4.setPlayerHand("Smart3", hand3);
		rgp4.setPlayerHand("Smart4", hand4);


		// Four setRound calls give the round in which no cards are passed, so every original card
		// must still be in its hand.
		rgp4.passCards();

		for(Card c: hand1) {
			Assert.assertTrue(rgp4.getPlayerHand("Smart1").contains(c));
		}

		for(Card c: hand2) {
			Assert.assertTrue(rgp4.getPlayerHand("Smart2").contains(c));
		}

		for(Card c: hand3) {
			Assert.assertTrue(rgp4.getPlayerHand("Smart3").contains(c));
		}

		for(Card c: hand4) {
			Assert.assertTrue(rgp4.getPlayerHand("Smart4").contains(c));
		}

		//no one gets hands changed
	}

	@Test
	public void testPassCardsWithHuman() {
		//cards the human player passes
		CardList hPass = new CardList(13);
		// hPass holds the same three cards SmartRobot passes from hand1 in testPassCards, so the
		// human seat can be checked against the same expected hands.
		hPass.add(AllCards.CQS);
		hPass.add(AllCards.CKH);
		hPass.add(AllCards.CAH);

		//handmade hands of four cards each
		CardList hand1 = new CardList(13);
		hand1.add(AllCards.CQS);
		hand1.add(AllCards.CKH);
		hand1.add(AllCards.CAH);
		hand1.add(AllCards.CAS);

		CardList hand2 = new CardList(13);
		hand2.add(AllCards.CQH);
		hand2.add(AllCards.C2S);
		hand2.add(AllCards.C2D);
		hand2.add(AllCards.CAD);

		CardList hand3 = new CardList(13);
		hand3.add(AllCards.CKC);
		hand3.add(AllCards.C8D);
		hand3.add(AllCards.C6C);
		hand3.add(AllCards.CAC);

		CardList hand4 = new CardList(13);
		hand4.add(AllCards.C6H);
		hand4.add(AllCards.C7D);
		hand4.add(AllCards.CQD);
		hand4.add(AllCards.C3D);

		hgp.setRound();


		hgp.setPlayerHand("Ben", hand1);
		hgp.setPlayerHand("Smart2", hand2);
		hgp.setPlayerHand("Smart3", hand3);
		hgp.setPlayerHand("Smart4", hand4);


		//first round: each player passes three cards to the next player
		hgp.passCardsWithHuman(hPass);

		boolean smartPass1 = false;
		boolean smartPass2 = false;
		boolean smartPass3 = false;
		boolean smartPass4 = false;

		if(hgp.getPlayerHand("Ben").contains(AllCards.CAS) && hgp.getPlayerHand("Ben").contains(AllCards.C6H) && hgp.getPlayerHand("Ben").contains(AllCards.CQD) && hgp.getPlayerHand("Ben").contains(AllCards.C7D)){
			smartPass1 = true;
		}

		if(hgp.getPlayerHand("Smart2").contains(AllCards.C2D) && hgp.getPlayerHand("Smart2").contains(AllCards.CQS) && hgp.getPlayerHand("Smart2").contains(AllCards.CAH) && hgp.getPlayerHand("Smart2").contains(AllCards.CKH)){
			smartPass2 = true;
		}

		if(hgp.getPlayerHand("Smart3").contains(AllCards.C6C) && hgp.getPlayerHand("Smart3").contains(AllCards.CQH) && hgp.getPlayerHand("Smart3").contains(AllCards.C2S) && hgp.getPlayerHand("Smart3").contains(AllCards.CAD)){
			smartPass3 = true;
		}

		if(hgp.getPlayerHand("Smart4").contains(AllCards.C3D) && hgp.getPlayerHand("Smart4").contains(AllCards.C8D) && hgp.getPlayerHand("Smart4").contains(AllCards.CAC) && hgp.getPlayerHand("Smart4").contains(AllCards.CKC)){
			smartPass4 = true;
		}


		Assert.assertTrue(smartPass1);
		Assert.assertTrue(smartPass2);
		Assert.assertTrue(smartPass3);
		Assert.assertTrue(smartPass4);



		//second round
		hgp2.setRound();
		hgp2.setRound();

		hgp2.setPlayerHand("Ben", hand1);
		hgp2.setPlayerHand("Smart2", hand2);
		hgp2.setPlayerHand("Smart3", hand3);
		hgp2.setPlayerHand("Smart4", hand4);


		//each player passes three cards to the player across
		hgp2.passCardsWithHuman(hPass);

		boolean smartPass5 = false;
		boolean smartPass6 = false;
		boolean smartPass7 = false;
		boolean smartPass8 = false;

		if(hgp2.getPlayerHand("Ben").contains(AllCards.CAS) && hgp2.getPlayerHand("Ben").contains(AllCards.CQH) && hgp2.getPlayerHand("Ben").contains(AllCards.C2S) && hgp2.getPlayerHand("Ben").contains(AllCards.CAD)){
			smartPass5 = true;
		}

		if(hgp2.getPlayerHand("Smart2").contains(AllCards.C2D) && hgp2.getPlayerHand("Smart2").contains(AllCards.C8D) && hgp2.getPlayerHand("Smart2").contains(AllCards.CAC) && hgp2.getPlayerHand("Smart2").contains(AllCards.CKC)){
			smartPass6 = true;
		}

		if(hgp2.getPlayerHand("Smart3").contains(AllCards.C6C) && hgp2.getPlayerHand("Smart3").contains(AllCards.C6H) && hgp2.getPlayerHand("Smart3").contains(AllCards.CQD) && hgp2.getPlayerHand("Smart3").contains(AllCards.C7D)){
			smartPass7 = true;
		}

		if(hgp2.getPlayerHand("Smart4").contains(AllCards.C3D) && hgp2.getPlayerHand("Smart4").contains(AllCards.CQS) && hgp2.getPlayerHand("Smart4").contains(AllCards.CAH) && hgp2.getPlayerHand("Smart4").contains(AllCards.CKH)){
			smartPass8 = true;
		}

		Assert.assertTrue(smartPass5);
		Assert.assertTrue(smartPass6);
		Assert.assertTrue(smartPass7);
		Assert.assertTrue(smartPass8);


		//third round
		hgp3.setRound();
		hgp3.setRound();
		hgp3.setRound();

		hgp3.setPlayerHand("Ben", hand1);
		hgp3.setPlayerHand("Smart2", hand2);
		hgp3.setPlayerHand("Smart3", hand3);
		hgp3.setPlayerHand("Smart4", hand4);


		//each player passes three cards to the previous player
		hgp3.passCardsWithHuman(hPass);

		boolean smartPass9 = false;
		boolean smartPass10 = false;
		boolean smartPass11 = false;
		boolean smartPass12 = false;

		if(hgp3.getPlayerHand("Ben").contains(AllCards.CAS) && hgp3.getPlayerHand("Ben").contains(AllCards.CKC) && hgp3.getPlayerHand("Ben").contains(AllCards.C8D) && hgp3.getPlayerHand("Ben").contains(AllCards.CAC)){
			smartPass9 = true;
		}

		if(hgp3.getPlayerHand("Smart2").contains(AllCards.C2D) && hgp3.getPlayerHand("Smart2").contains(AllCards.C6H) && hgp3.getPlayerHand("Smart2").contains(AllCards.C7D) && hgp3.getPlayerHand("Smart2").contains(AllCards.CQD)){
			smartPass10 = true;
		}

		if(hgp3.getPlayerHand("Smart3").contains(AllCards.C6C) && hgp3.getPlayerHand("Smart3").contains(AllCards.CQS) && hgp3.getPlayerHand("Smart3").contains(AllCards.CKH) && hgp3.getPlayerHand("Smart3").contains(AllCards.CAH)){
			smartPass11 = true;
		}

		if(hgp3.getPlayerHand("Smart4").contains(AllCards.C3D) && hgp3.getPlayerHand("Smart4").contains(AllCards.CQH) && hgp3.getPlayerHand("Smart4").contains(AllCards.C2S) && hgp3.getPlayerHand("Smart4").contains(AllCards.CAD)){
			smartPass12 = true;
		}


		Assert.assertTrue(smartPass9);
		Assert.assertTrue(smartPass10);
		Assert.assertTrue(smartPass11);
		Assert.assertTrue(smartPass12);

		//fourth round
		hgp4.setRound();
		hgp4.setRound();
		hgp4.setRound();
		hgp4.setRound();

		hgp4.setPlayerHand("Ben", hand1);
		hgp4.setPlayerHand("Smart2", hand2);
		hgp4.setPlayerHand("Smart3", hand3);
		hgp4.setPlayerHand("Smart4", hand4);


		hgp4.passCardsWithHuman(hPass);

		//no one gets hands changed
		for(Card c: hand1) {
			Assert.assertTrue(hgp4.getPlayerHand("Ben").contains(c));
		}

		for(Card c: hand2) {
			Assert.assertTrue(hgp4.getPlayerHand("Smart2").contains(c));
		}

		for(Card c: hand3) {
			Assert.assertTrue(hgp4.getPlayerHand("Smart3").contains(c));
		}

		for(Card c: hand4) {
			Assert.assertTrue(hgp4.getPlayerHand("Smart4").contains(c));
		}
	}

	@Test
	public void testSwapHumanRobot() {
		// a name already taken is refused, and the human stays
		try {
			hg.swapHumanRobot("Random", new SmartRobot());
			Assert.fail("two players named Random");
		}catch(GameEngineException g) {
			Assert.assertTrue(hg.getPlayerNames().contains("Ben"));
		}

		//check the swap works in a human game
		boolean swapWorked = true;
		try {
			// After this swap hg has no human left.
			hg.swapHumanRobot("ROAR", new SmartRobot());
		}catch(GameEngineException g) {
			swapWorked = false;
		}
		Assert.assertTrue(swapWorked);

		//check if name does not match gives game exception
		boolean swapFails = false;
		try {
			hg.swapHumanRobot("boo", new PredictableRobot());
		}catch(GameEngineException g){
			swapFails = true;
		}
		Assert.assertTrue(swapFails);

		//check if no human to replace
		boolean swapFailed = false;
		try {
			hga.swapHumanRobot("ROAR", new SmartRobot());
		}catch(GameEngineException g) {
			swapFailed = true;
		}
		Assert.assertTrue(swapFailed);

		//check if computer game
		boolean doesNotWork = false;
		try {
			rg.swapHumanRobot("AS", new RandomRobot());
		}catch(GameEngineException g) {
			doesNotWork = true;
		}
		Assert.assertTrue(doesNotWork);
	}

	@Test
	public void testSwapRobotHuman() {
		// a name already taken is refused, and the robot stays
		try {
			// The first argument is the robot's current name and the second the human's. Random2
			// is already taken, so the swap is refused and Random1 stays.
			rg.swapRobotHuman("Random1", "Random2");
			Assert.fail("two players named Random2");
		}catch(GameEngineException g) {
			Assert.assertTrue(rg.getPlayerNames().contains("Random1"));
		}

		//work fine if computer game
		boolean swapWorks = true;
		try {
			rg.swapRobotHuman("Random1", "bob");
		}catch(GameEngineException g) {
			swapWorks = false;
		}
		Assert.assertTrue(swapWorks);

		//exception if a human has already been swapped in
		boolean refuse = false;
		try {
			// rg took a human at the previous swap, so a second one is refused even though Smart
			// is a robot.
			rg.swapRobotHuman("Smart", "blah");
		}catch(GameEngineException g) {
			refuse = true;
		}
		Assert.assertTrue(refuse);

		//exception if human game
		boolean willNotSwap = false;
		try {
			hg.swapRobotHuman("Predictable", "bob");
		}catch(GameEngineException g) {
			willNotSwap = true;
		}
		Assert.assertTrue(willNotSwap);

		//exception if human game
		boolean fails = false;
		try {
			hga.swapRobotHuman("Smart", "boo");
		}catch(GameEngineException g) {
			fails = true;
		}
		Assert.assertTrue(fails);

	}

	@Test
	public void testSwapMidTrick() {
		// a human hands the seat to a robot in the middle of a trick, or takes it back; the trick goes on
		GameEngine handOver = deal(cards(AllCards.C3C, AllCards.C2D), cards(AllCards.C2C, AllCards.C7C),
				cards(AllCards.C4C, AllCards.C8C), cards(AllCards.C5C, AllCards.C9C));
		handOver.swapHumanRobot("ROAR", new PredictableRobot());
		Assert.assertNotNull(handOver.playTrick());
		// 3C is the seat's only club, so its absence shows the robot played for the swapped seat
		// within the same trick.
		Assert.assertFalse(handOver.getPlayerHand("ROAR").contains(AllCards.C3C));

		GameEngine takeBack = deal(cards(AllCards.C3C, AllCards.C2D), cards(AllCards.C2C, AllCards.C7C),
				cards(AllCards.C4C, AllCards.C8C), cards(AllCards.C5C, AllCards.C9C));
		takeBack.swapHumanRobot("ROAR", new PredictableRobot());
		// The seat goes back to a human under a new name, and the pending turn is then taken by
		// addHumanPlay.
		takeBack.swapRobotHuman("ROAR", "Ben");
		takeBack.addHumanPlay(AllCards.C3C);
		Assert.assertFalse(takeBack.getPlayerHand("Ben").contains(AllCards.C3C));
	}

	@Test
	public void testSwapNameBeforeDeal() {
		// the players are renamed before the first deal
		hg.swapName("Ben", "Random", "Predictable", "Smart", "Ann", "R1", "R2", "R3");
		Assert.assertEquals(Arrays.asList("Ann", "R1", "R2", "R3"), hg.getPlayerNames());
	}

	@Test 
	public void TestUpdateScores() {

		//create a game with 4 robots and play it to see if points are added to the scores
		GameEngine mb2 = new GameEngine(false);
		mb2.addRobot("R1", new RandomRobot());
		mb2.addRobot("R2", new RandomRobot());
		mb2.addRobot("R3", new RandomRobot());
		mb2.addRobot("R4", new RandomRobot());
		int r1 = 26;
		int r2 = 25;
		int r3 = 56;
		int r4 = 7;

		//sets the player's scores so we can test if the scores are updated after the rounds are played
		mb2.setPlayerScore("R1", r1);
		mb2.setPlayerScore("R2", r2);
		mb2.setPlayerScore("R3", r3);
		mb2.setPlayerScore("R4", r4);
		mb2.newRound();
		mb2.playRounds(false);
		//we check if at least one player's score was updated
		boolean updated = false;
		// Every round adds points, so at least one score must end above its preset value.
		if(r1 < mb2.getPlayerScore("R1") || r2 < mb2.getPlayerScore("R2") || r3 < mb2.getPlayerScore("R3") || r4 < mb2.getPlayerScore("R4")) {
			updated = true;
		}
		Assert.assertTrue(updated);
	}

	@Test
	public void testEachRoundScoredOnce() {
		// a robots-only round adds 26 points in all, or 78 when one player shoots the moon
		final ArrayList<Integer> totals = new ArrayList<Integer>();
		// Each round hands out 13 hearts at one point each and the queen of spades at 13, 26 in
		// all. A player who takes all 26 instead adds 26 to each of the other three, 3 × 26 = 78.
		rg.addObs(new Observer() {
			public void notify(Event e) {
				// Scores are summed at each NewRound event, so the difference between two
				// snapshots is what one round added. A round scored twice would show 52 instead of
				// 26.
				if (e.getEvent() == Event.EVENT.NewRound) {
					int total = 0;
					for (String name : rg.getPlayerNames())
						total += rg.getPlayerScore(name);
					totals.add(total);
				}
			}
		});
		rg.newGame();
		String winner = rg.playRounds(false);
		// For a robots-only game playRounds runs until the game is over and returns the same name
		// getWinner gives.
		Assert.assertEquals(rg.getWinner(), winner);
		Assert.assertTrue(rg.gameOver());
		// At least two snapshots are needed for any difference to be checked.
		Assert.assertTrue(totals.size() > 1);
		for (int i = 1; i < totals.size(); i++) {
			int added = totals.get(i) - totals.get(i - 1);
			Assert.assertTrue("round " + i + " added " + added, added == 26 || added == 78);
		}
	}

	/** The cards as a hand */
	public static CardList cards(Card... pCards) {
		// Capacity 13 is a full hand; the hands built here hold fewer cards.
		CardList hand = new CardList(13);
		for (Card c : pCards)
			hand.add(c);
		return hand;
	}

	/** A human game with the given hands, in a round that passes no cards, at the human's first prompt */
	private GameEngine deal(CardList pBen, CardList pR1, CardList pR2, CardList pR3) {
		GameEngine engine = new GameEngine(true);
		engine.addRobot("R1", new PredictableRobot());
		engine.addRobot("R2", new PredictableRobot());
		engine.addRobot("R3", new PredictableRobot());
		engine.addHumanPlayer("Ben");
		for (int i = 0; i < 4; i++)
			engine.setRound();
		engine.setPlayerHand("Ben", pBen);
		engine.setPlayerHand("R1", pR1);
		engine.setPlayerHand("R2", pR2);
		engine.setPlayerHand("R3", pR3);
		engine.passCardsWithHuman(new CardList(3));
		return engine;
	}

	private void assertRefused(GameEngine pEngine, Card pCard) {
		try {
			pEngine.addHumanPlay(pCard);
			Assert.fail(pCard + " was played");
		} catch (GameEngineException e) {
			// A refused play must leave the card in Ben's hand.
			Assert.assertTrue(pEngine.getPlayerHand("Ben").contains(pCard));
		}
	}

	@Test
	public void testIllegalPlaysRefused() {
		// the two of clubs leads, players follow suit, hearts are not led before they are broken
		GameEngine lead = deal(cards(AllCards.C2C, AllCards.C3C), cards(AllCards.C4C, AllCards.C7C),
				cards(AllCards.C5C, AllCards.C8C), cards(AllCards.C6C, AllCards.C9C));
		// Ben holds the two of clubs, which must open the first trick, so 3C is refused and 2C
		// accepted.
		assertRefused(lead, AllCards.C3C);
		lead.addHumanPlay(AllCards.C2C);

		GameEngine follow = deal(cards(AllCards.C3C, AllCards.C2D), cards(AllCards.C2C, AllCards.C7C),
				cards(AllCards.C4C, AllCards.C8C), cards(AllCards.C5C, AllCards.C9C));
		// R1 leads the two of clubs and Ben holds a club, so the diamond is refused.
		assertRefused(follow, AllCards.C2D);
		follow.addHumanPlay(AllCards.C3C);

		// No hand holds a club here; Ben's heart is refused while the 2D is available to play
		// instead.
		GameEngine hearts = deal(cards(AllCards.C2H, AllCards.C2D), cards(AllCards.C3D, AllCards.C4D),
				cards(AllCards.C5D, AllCards.C6D), cards(AllCards.C7D, AllCards.C8D));
		assertRefused(hearts, AllCards.C2H);
		hearts.addHumanPlay(AllCards.C2D);
	}

	/** Records the events it gets in one list, which its saved copies share */
	static class EventRecorder implements Observer {
		/**
		 * The list is static, so the recorder added to hgp and the one added to the loaded engine
		 * write to the same list. It must be cleared before counting.
		 */
		static ArrayList<Event> sEvents = new ArrayList<Event>();

		public void notify(Event e) {
			sEvents.add(e);
		}
	}

	@Test
	public void testSaveAndLoad() throws Exception {
		// a game saved at a play prompt goes on after a load, each event reaching the observer once
		File passFile = File.createTempFile("pass", ".sav");
		File playFile = File.createTempFile("play", ".sav");
		passFile.deleteOnExit();
		playFile.deleteOnExit();
		IRobot autoplay = new PredictableRobot();
		hgp.addObs(new EventRecorder());
		hgp.newGame();
		// hgp is a human game, so playRounds stops at the human's pass prompt, and the first save
		// is taken there.
		hgp.playRounds(false);
		hgp.saveGame(passFile.getPath());
		// The robot chooses the human's pass from the hand in the current game state. After
		// passing, play runs to the human's first play prompt, where the second save is taken.
		hgp.passCardsWithHuman(autoplay.getCardsToPass(hgp.getGameState().getHand()));
		hgp.saveGame(playFile.getPath());

		GameEngine loaded = new GameEngine(true);
		loaded.loadGame(playFile.getPath());
		loaded.addObs(new EventRecorder());
		// Cleared after loading and adding the observer, so only events from the play below are
		// counted.
		EventRecorder.sEvents.clear();
		Event prompt = loaded.getGameState();
		// The robot also picks the human's play from the prompt's state, so the card is one the
		// engine accepts.
		Card card = autoplay.getCardToPlay(prompt.getIState(), prompt.getPlayer(), prompt.getPlayerPassedTo(), prompt.getHand());
		loaded.addHumanPlay(card);
		int plays = 0;
		for (Event e : EventRecorder.sEvents) {
			if (e.getEvent() == Event.EVENT.Play && card.equals(e.getPlayedCard()))
				plays++;
		}
		// The card must appear in one Play event only; an event delivered twice to the shared list
		// fails this.
		Assert.assertEquals(1, plays);
		Assert.assertFalse(loaded.getPlayerHand("Ben").contains(card));

		// saved at the pass prompt, before any trick: the table shows an empty trick
		GameEngine atPass = new GameEngine(true);
		atPass.loadGame(passFile.getPath());
		// A game saved at the pass prompt has no cards on the table yet.
		Assert.assertEquals(0, atPass.getLoadInfo().getIState().getCurrentTrick().cardsPlayed());
		Assert.assertEquals(Event.EVENT.NeedHumanPass, atPass.getGameState().getEvent());
	}

	@Test
	public void testNewRound() {
		//check adds a round properly
		GameEngine mb2 = new GameEngine(false);
		mb2.addRobot("R1", new RandomRobot());
		mb2.addRobot("R2", new RandomRobot());
		mb2.addRobot("R3", new RandomRobot());
		mb2.addRobot("R4", new RandomRobot());
		
		//first time we add a first round, all players should be dealt a new hand WITHOUT THROWING AN EXCEPTION
		boolean pass = true;
		try {
			mb2.newRound();
		} catch(GameEngineException g) {
			pass = false;
		}
		
		Assert.assertTrue(pass);	
		
		//calling newRound a second time throws an exception
		boolean pass2 = true;
		// A second newRound right after the first is expected to throw GameEngineException.
		try {
			mb2.newRound();
		} catch(GameEngineException g) {
			pass2 = false;
		}
		
		Assert.assertFalse(pass2);	
	}
}
