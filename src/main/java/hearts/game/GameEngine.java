package hearts.game;

import hearts.game.Event.EVENT;
import hearts.model.Game;
import hearts.model.IImmutableGameState;
import hearts.model.ModelException;
import hearts.model.Player;
import hearts.robots.IRobot;
import hearts.util.AllCards;
import hearts.util.Card;
import hearts.util.Card.Suit;
import hearts.util.CardList;
import hearts.util.Constants;
import hearts.util.Deck;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;

import org.apache.log4j.Logger;

/* The GameEngine class represents the engine of the game. It holds all the information of the
 * current game and its round. Through this class all the modifications are made on the game. The
 * error checking on all of the methods(operations/commands) is handled to ensure that the game 
 * stays consistent. 
 * 
 *  */

public class GameEngine {
	
	private LinkedList<Observer> fObs = new LinkedList<Observer>();

	
	/**
	 * The declaration order is load-bearing: setPass picks by (rounds - 1) % 4, so round 1 passes
	 * LEFT, 2 RIGHT, 3 ACROSS, 4 NONE, and round 5 starts over with LEFT.
	 */
	public static enum Pass {LEFT, RIGHT, ACROSS, NONE};
	
	//Whether we use a human in the game or not
	private boolean fHuman;
	
	//A map that will link the Players to their names
	private HashMap<String, Player> fPlayers;
	
	//A map that will link the robots to the name of their owners
	private HashMap<String, IRobot> fRobots;
	
	//A map that links each players to the player they passed their cards to 
	private HashMap<String, String> fPassedTo;
	
	//A list of player names
	private LinkedList<String> fNames;
	
	//List of game for each round in the engine
	private LinkedList<Game> fRounds;
	
	//A list used to handle the order of plays when calling playTrick
	private ArrayList<String> fOrder;
	
	// Stores the passing order for a round
	private Pass fPassingOrder;
	
	//Deck to use in the Engine
	private Deck fDeck;
	
	//Holds the name of the current dealer for the current round
	private String fDealer;
	
	//Our logger
	private Logger fLogger; 
	
	//to keep track of whether the logger is on or off 
	private boolean fLoggerActive;
	
	//holds the current Event happening
	private Event fCurrentEvent;
	
	//Event used for load information
	private Event fLoadInfo;
	
	private HashMap<String, String> fEngineGui;
	
	/*
	 * GameEngine constructor, the boolean tells whether a human player
	 * takes part in the game
	 */
	public GameEngine(boolean human){	

		fHuman = human;

		fPlayers = new HashMap<String, Player>();
		fRobots = new HashMap<String, IRobot>();

		fPassedTo = new HashMap<String, String>();
		fNames = new LinkedList<String>();
		fRounds = new LinkedList<Game>();
		fOrder = new ArrayList<String>();

		fLogger = Logger.getLogger(this.getClass());
		fLoggerActive = false;

		fDeck = new Deck();
		fCurrentEvent = null;
		fLoadInfo = null;
		
		fEngineGui = new HashMap<String, String>();

	}
	
	/*
	 * GameEngine constructor for a game without a human player
	 */
	public GameEngine(){	

		fHuman = false;

		fPlayers = new HashMap<String, Player>();
		fRobots = new HashMap<String, IRobot>();

		fPassedTo = new HashMap<String, String>();
		fNames = new LinkedList<String>();
		fRounds = new LinkedList<Game>();
		fOrder = new ArrayList<String>();
		fLogger = Logger.getLogger(this.getClass());
		fLoggerActive = false;
		fDeck = new Deck();
		
		fEngineGui = new HashMap<String, String>();
		
	}
	
	public void addObs(Observer o){
		fObs.add(o);
	}

	public void removeObs(Observer o){
		fObs.remove(o);
	}
	/*
	 * This method notifies all the observers of an Event occurred
	 * Param : e(Event)
	 */
	public void notifyObservers(Event e){
		for(Observer o:fObs){
			o.notify(e);
		}
	}
	
	/*
	 * Returns the current Event, that the GUI state reflects 
	 * Return Value: (Event) fCurrentEvent
	 */
	public Event getGameState()
	{
		return(fCurrentEvent);
	}
	
	// Returns fLoadInfo Event.
	public Event getLoadInfo(){
		return fLoadInfo;
	}

	/*
	 * Method that adds a new round to the list of rounds 
	 */
	public void setRound(){
		fRounds.addLast(new Game());
		setPass();
	}

	/*
	 * Returns the IROBOT class of the specific player passed into the method 
	 * Param : name(String) of player 
	 * Return Type: IROBOT class of corresponding name
	 */
	public IRobot getRobot(String name){
		return fRobots.get(name);
	}

	/*
	 * Returns the name of the current dealer in a certain game(round of trick taking)
	 * Return Values: (String) fDealer 
	 */
	public String getDealer(){
		return fDealer;
	}

	// Returns a copy of the playerNames List
	/*
	 * Returns an arraylist containing a copy of the Playernames LinkedList 
	 * Return Values: (ArrayList) Private variable playernames of GameEngine
	 */
	public ArrayList<String> getPlayerNames(){
		ArrayList<String> players = new ArrayList<String>();
		players.addAll(fNames);
		return players;
	}

	/*
	 * Returns a pass order for the current hand of play (current game state)
	 * Return Values: (Pass) fpassingOrder
	 */
	public Pass getPassOrder(){
		return fPassingOrder;
	}

	/*
	 * Returns all the rounds of the current game (in the form of states) 
	 * Return Type: (ArrayList) rounds 
	 */
	public ArrayList<IImmutableGameState> getRounds(){
		ArrayList<IImmutableGameState> rounds = new ArrayList<IImmutableGameState>();
		for (Game game : fRounds) {
			rounds.add(game.getImmutableState());
		}
		return rounds;
	}

	// Turns the logger on or off
	public void setLogger(boolean b){
		fLoggerActive = b;
	}
	// returns whether the logger is on
	public boolean getLoggerState(){
		return fLoggerActive;
	}
	/*
	 * This method returns a player score from the current engine
	 * param : name (String) of player
	 * gameEngineExpetion if the player is not found 
	 * return type: int score
	 */
	public int getPlayerScore (String player) throws GameEngineException{
		if(!fNames.contains(player)){
			throw new GameEngineException("Player doesn't exist");
		}
		return fPlayers.get(player).getScore();

	}
	/*
	 * This method sets the score of a player given name 
	 * param : name (String) of player
	 * param : score (int) on the game engine 
	 * exception : GameEngineException if the player is not found
	 */
	protected void setPlayerScore(String player, int score) throws GameEngineException{
		if(!fNames.contains(player)){
			throw new GameEngineException("Player doesn't exist");
		}
		// The score is replaced, not added to.
		fPlayers.get(player).resetScore();
		fPlayers.get(player).addToScore(score);

	}
	/*
	 * This method gets the player hand given name 
	 * Return type: a cardlist 
	 * exception : GameEngineException if the player is not found
	 */
	public CardList getPlayerHand(String player){
		if(!fNames.contains(player)){
			throw new GameEngineException("Player doesn't exist");
		}
		return fPlayers.get(player).getHand();

	}
	
	/*
	 * This method adds the given cards to the hand of the player with the given name 
	 * Param: player (String) 
	 * Param: hand (CardList)
	 */
	public void setPlayerHand(String player, CardList hand){
		fPlayers.get(player).addCards(hand);
	}


	/*
	 * This method sets the pass order for the rounds
	 */
	public void setPass(){
		Pass[] passValues = Pass.values();
		// Needs at least one round in fRounds. With none the index is -1 % 4 = -1 and the array
		// access throws.
		Pass passOrder = passValues[(fRounds.size() - 1) % 4];
		fPassingOrder = passOrder;
	}

	
	public void swapRobotLevel(String pName, IRobot pRobot){
		// Only replaces an existing robot. Human or unknown names are ignored.
		if(fRobots.containsKey(pName)){
			fRobots.put(pName, pRobot);
		}
	}
	/**
	Changes the name of all the players in hearts to the new names
	given
	 **/
	/*
	 * This method changes the names of all the players in hearts to the ones that are given
	 * Param:all the possible player names in the logic game
	 */
	public void swapName( String oldh, String oldR1, 
			String oldR2, String oldR3, String h, String r1, String r2, String r3){
		// All four old names must exist. Each player is rebuilt under its new name with hand and
		// score, and seats in fNames keep their positions. Only the three robot names get robot
		// entries.
		Player temph = new Player(h);
		temph.addCards(fPlayers.get(oldh).getHand());
		temph.addToScore(fPlayers.get(oldh).getScore());
		Player tempr1 = new Player(r1);
		tempr1.addCards(fPlayers.get(oldR1).getHand());
		tempr1.addToScore(fPlayers.get(oldR1).getScore());
		IRobot iR1 = fRobots.get(oldR1);

		Player tempr2 = new Player(r2);
		tempr2.addCards(fPlayers.get(oldR2).getHand());
		tempr2.addToScore(fPlayers.get(oldR2).getScore());
		IRobot iR2 = fRobots.get(oldR2);

		Player tempr3 = new Player(r3);
		tempr3.addCards(fPlayers.get(oldR3).getHand());
		tempr3.addToScore(fPlayers.get(oldR3).getScore());
		IRobot iR3 = fRobots.get(oldR3);

		fPlayers.clear();
		fPlayers.put(h, temph);
		fPlayers.put(r1, tempr1);
		fPlayers.put(r2, tempr2);
		fPlayers.put(r3, tempr3);
		fRobots.clear();
		fRobots.put(r1, iR1);
		fRobots.put(r2, iR2);
		fRobots.put(r3, iR3);

		for(int i =0; i<fNames.size(); i++){

			if(fNames.get(i).equals(oldh)){
				fNames.set(i, h);
				fLogger.info("Swapped "+oldh + " for " + h);
			}else if(fNames.get(i).equals(oldR1)){
				fNames.set(i, r1);
				fLogger.info("Swapped "+ oldR1 + " for " + r1);
			}else if(fNames.get(i).equals(oldR2)){
				fNames.set(i, r2);
				fLogger.info("Swapped "+oldR2 + " for " + r2);
			}else if(fNames.get(i).equals(oldR3)){
				fNames.set(i, r3);
				fLogger.info("Swapped "+oldR3 + " for " + r3);
			}
		}
		for(int i = 0; i<fOrder.size(); i++){
			if(fOrder.get(i).equals(oldh)){
				fOrder.set(i, h);
			}else if(fOrder.get(i).equals(oldR1)){
				fOrder.set(i, r1);
			}else if(fOrder.get(i).equals(oldR2)){
				fOrder.set(i, r2);
			}else if(fOrder.get(i).equals(oldR3)){
				fOrder.set(i, r3);
			}
		}

		if(oldh.equals(fDealer)){
			fDealer = h;
		}else if(oldR1.equals(fDealer)){
			fDealer = r1;
		}else if(oldR2.equals(fDealer)){
			fDealer = r2;
		}else if(oldR3.equals(fDealer)){
			fDealer = r3;
		}
	}
	// Adds the human player to the game
	public void addHumanPlayer(String pPlayer) throws GameEngineException{
		//only add a player if we have a human
		if(fHuman){
			//check that we haven't reached the max at four players
			if(fPlayers.size()>=Constants.NUMBER_OF_PLAYERS){
				throw new GameEngineException("Max number of player already reached");
			}
			//Check that the player name isn't null and doesn't already exist
			if (pPlayer == null || pPlayer.equalsIgnoreCase("") ||fPlayers.keySet().contains(pPlayer)){
				throw new GameEngineException("Players must have unique names");
			}
			// other safety check that there isnt already a human playing
			if(fNames.size() - fRobots.size() != 0 )
				throw new GameEngineException("Only one Human can Play");
			// The check above counts humans as fNames minus fRobots, so it rejects a second human.
			Player player = new Player(pPlayer);
			fPlayers.put(pPlayer,player);
			// addFirst puts the human in seat 0. passCardsWithHuman, addHumanPlay, playRounds and
			// gameOver all rely on that seat.
			fNames.addFirst(pPlayer);
			fEngineGui.put(pPlayer, pPlayer );
		}else{
			throw new GameEngineException("No human are playing in this Game");
		}

	}

	// Adds robot player to the game
	public void addRobot(String pPlayer, IRobot robot) throws GameEngineException{
		// safety check (shouldn't be called, since players are added in a specific order)
		if(fPlayers.size() ==3 && fHuman)
			throw new GameEngineException("This Engine is awaiting for a Human player.");
		//check that we haven't reached the max at four players
		if(fPlayers.size()>=Constants.NUMBER_OF_PLAYERS){
			throw new GameEngineException("Max number of player already reached");
		}
		//Check that the player name isn't null and doesn't already exist
		if (pPlayer == null || pPlayer.equalsIgnoreCase("") ||fPlayers.keySet().contains(pPlayer)){
			throw new GameEngineException("Players must have unique names");
		}
		// When a human is expected, robots fill at most three seats, keeping one for the human.
		// addLast keeps seat 0 free for addHumanPlayer.
		Player player = new Player(pPlayer);
		fPlayers.put(pPlayer,player);
		fRobots.put(pPlayer,robot);  
		fNames.addLast(pPlayer);
		fEngineGui.put(pPlayer, pPlayer);

	}

	// For removing a Player from the Game 
	private void removePlayer(String pPlayer) throws GameEngineException{
		//Check that we still have players to remove
		if (fPlayers.isEmpty()){
			throw new GameEngineException("No players left to remove");
		}
		//Now check that the player to be removed exists
		if (fPlayers.containsKey(pPlayer)){
			fPlayers.remove(pPlayer);
			fNames.remove(pPlayer);
			if(fRobots.containsKey(pPlayer))
				fRobots.remove(pPlayer);
			
		}else{
			throw new GameEngineException("Player Not Found");
		}
	}
	
	//For the swap operations between robot and human
	public void swapRobotHuman(String robot, String human) throws GameEngineException{
		// check that there isn't a human playing.
		if(!fHuman){
			// check the human's name before the robot leaves
			if (human == null || human.equals("") || (fPlayers.containsKey(human) && !human.equals(robot)))
				throw new GameEngineException("Players must have unique names");
			// save robot info
			Player comp = fPlayers.get(robot);
			//remove robot
			removePlayer(robot);
			// fHuman must be true before addHumanPlayer, which rejects the add otherwise. The
			// robot's seat is not kept: the human is moved to seat 0.
			fHuman = true;
			//add human
			addHumanPlayer(human);
			//	readd his cards
			fPlayers.get(human).addCards(comp.getHand());
			fPlayers.get(human).addToScore(comp.getScore());
			// the human takes the robot's turn in the trick
			Collections.replaceAll(fOrder, robot, human);
		}else{
			throw new GameEngineException("Only One human Can Play at a time");
		} 
		
		

	}
	
	//For the swap operations between human and robot
	public void swapHumanRobot(String robotName, IRobot robot) throws GameEngineException{
		// check that there is a human playing.
		if(fHuman && fNames.size()==Constants.NUMBER_OF_PLAYERS){
			// save name & player
			String human = fNames.getFirst();
			// check the robot's name before the human leaves
			if (robotName == null || robotName.equals("") || (fPlayers.containsKey(robotName) && !robotName.equals(human)))
				throw new GameEngineException("Players must have unique names");
			// The name check allows the robot to reuse the human's name, since that name is
			// removed before the add.
			Player alive = fPlayers.get(human);
			removePlayer(human);
			// fHuman is cleared first because addRobot refuses a fourth player while a human is
			// expected. The new robot is appended, so the former seat 0 becomes the last seat.
			fHuman = false;
			addRobot(robotName, robot);
			//	reassign player
			fPlayers.get(robotName).addCards(alive.getHand());
			fPlayers.get(robotName).addToScore(alive.getScore());
			// the robot takes the human's turn in the trick
			Collections.replaceAll(fOrder, human, robotName);
		}else{
			throw new GameEngineException("No human are playing in this Game");
		}
	}
	// Would deal the cards to the players if it's dealer and all players are on the Board
	/*
	 * This method sends the 52 cards to the players
	 * Exception : GameEngineException("Incorrect number of players");
	 */
	public void dealCards() throws GameEngineException {
		// safety check 
		if(fNames.size()!=Constants.NUMBER_OF_PLAYERS)
			throw new GameEngineException("Incorrect number of players");
		// identify new dealer 
		fDealer = fNames.get(fRounds.size()%Constants.NUMBER_OF_PLAYERS);
		// newRound deals before it adds the new Game, so fRounds.size() counts earlier rounds
		// only. The first deal gives fNames[0] as dealer, the second fNames[1], and the fifth
		// fNames[0] again. The copy is rotated until the dealer is last, so the player after the
		// dealer gets the first card.
		LinkedList<String> order = new LinkedList<String>();
		order. addAll(fNames);
		// pass around the players until in front of dealer 
		while(!order.peekLast().equals(fDealer)){
			order.addLast(order.removeFirst());
		}
		// give 13 cards to each player 
		for(int n = 0; n <13; n++){
			// 13 passes over 4 players draw all 52 cards of the fresh deck.
			for(String name : order){
				Player temp = fPlayers.get(name);
				temp.addCard(fDeck.draw());
				fPlayers.put(name, temp);
			}
		}

		//send a dealing event
		Event e= new Event(EVENT.Deal);
		fCurrentEvent=e;
		notifyObservers(e);
	}

	// Implement logic for passCards, the players are the HashMap produced by newGame()
	/*
	 * This method deals with the passing cards phase for the AI, it assumes that the human
	 * versions are swapped for robots
	 * exception : GameEngineException("Invalid cards passed");
	 */
	protected void passCards() throws GameEngineException {
		// A new map is made for each round. Under NONE each player maps to itself, and that value
		// reaches the robots as their passed-to player.
		fPassedTo = new HashMap<String, String>();
		// check for no passing first 
		if(fPassingOrder.equals(Pass.NONE)) {
			// set to pass onto self 
			for(String name : fNames){
				fPassedTo.put(name, name);
			}
			return;
		}

		// separate players
		String p1Name = fNames.get(0);
		String p2Name = fNames.get(1);
		String p3Name = fNames.get(2);
		String p4Name = fNames.get(3);

		// Every seat, seat 0 included, must have a robot here, or the lookup yields null. All four
		// choices are checked before any hand changes, so an invalid pass leaves every hand as
		// dealt.
		CardList p1Cards = fRobots.get(p1Name).getCardsToPass(fPlayers.get(p1Name).getHand());
		CardList p2Cards = fRobots.get(p2Name).getCardsToPass(fPlayers.get(p2Name).getHand());
		CardList p3Cards = fRobots.get(p3Name).getCardsToPass(fPlayers.get(p3Name).getHand());
		CardList p4Cards = fRobots.get(p4Name).getCardsToPass(fPlayers.get(p4Name).getHand());

		// check to make sure all cards are valid
		if(!isLegalPass(p1Name, p1Cards) || !isLegalPass(p2Name, p2Cards) 
				|| !isLegalPass(p3Name, p3Cards) || !isLegalPass(p4Name, p4Cards))
			throw new GameEngineException("Invalid cards passed");

		// remove card 
		Player temp1 = fPlayers.get(p1Name);
		temp1.removeCards(p1Cards);
		Player temp2 = fPlayers.get(p2Name);
		temp2.removeCards(p2Cards);
		Player temp3 = fPlayers.get(p3Name);
		temp3.removeCards(p3Cards);
		Player temp4 = fPlayers.get(p4Name);
		temp4.removeCards(p4Cards);
		// swap as necessary 
		swap(p1Name, p2Name, p3Name, p4Name, p1Cards, p2Cards, p3Cards, p4Cards);

	}

	// Implement logic for passCards, the players are the HashMap produced by newGame()
	/*
	 * This method deals with the passing cards phase for the HUMAN, it assumes that the human
	 * player will pass the given cards 
	 * Exception : GameEngineException("A non-human played a human passcards");
	 */
	public String passCardsWithHuman(CardList humanCards) throws GameEngineException {
		// assumes that the human player remains player 0
		// his hand will already be in player 0 properly
		fPassedTo = new HashMap<String, String>();
		//check for all criteria 
		if(humanCards != null && fHuman) {
			// check for no passing first 
			if(fPassingOrder.equals(Pass.NONE)) {
				// set to pass onto self 
				for(String name : fNames){
					fPassedTo.put(name, name);
				}
			} else {
				// separate players
				String p1Name = fNames.get(0);
				String p2Name = fNames.get(1);
				String p3Name = fNames.get(2);
				String p4Name = fNames.get(3);

				// The human is always seat 0, so its chosen cards take seat 0's place in the pass.
				CardList p1Cards = humanCards;
				CardList p2Cards = fRobots.get(p2Name).getCardsToPass(fPlayers.get(p2Name).getHand());
				CardList p3Cards = fRobots.get(p3Name).getCardsToPass(fPlayers.get(p3Name).getHand());
				CardList p4Cards = fRobots.get(p4Name).getCardsToPass(fPlayers.get(p4Name).getHand());

				// check to make sure all cards are valid
				if(!isLegalPass(p1Name, p1Cards) || !isLegalPass(p2Name, p2Cards) 
						|| !isLegalPass(p3Name, p3Cards) || !isLegalPass(p4Name, p4Cards))
					throw new GameEngineException("Invalid cards passed");


				// remove card 
				Player temp1 = fPlayers.get(p1Name);
				temp1.removeCards(p1Cards);
				Player temp2 = fPlayers.get(p2Name);
				temp2.removeCards(p2Cards);
				Player temp3 = fPlayers.get(p3Name);
				temp3.removeCards(p3Cards);
				Player temp4 = fPlayers.get(p4Name);
				temp4.removeCards(p4Cards);
				// swap as necessary 
				swap(p1Name, p2Name, p3Name, p4Name, p1Cards, p2Cards, p3Cards, p4Cards);
			}
			// call playRounds
			return playRounds(true);
		} else {
			throw new GameEngineException("A non-human played a human passcards");
		}

	}

	//swaps the new Cards added from the other players into the required order 
	/*
	 *Important method that swaps the new cards for the player depending on the current situation
	 * Param: String player One to four and what they are passing 
	 */
	private void swap(String p1Name, String p2Name, String p3Name, String p4Name, CardList p1Cards,
			CardList p2Cards, CardList p3Cards, CardList p4Cards) {
		// Seats follow fNames order. LEFT gives to index + 1, ACROSS to index + 2, and this last
		// branch to index - 1 (RIGHT). NONE never reaches here, because both callers return first.
		if(fPassingOrder.equals(Pass.ACROSS)) {
			passTo(p1Name, p3Name, p1Cards);
			passTo(p2Name, p4Name, p2Cards);
			passTo(p3Name, p1Name, p3Cards);
			passTo(p4Name, p2Name, p4Cards);
		} else if(fPassingOrder.equals(Pass.LEFT)){
			passTo(p1Name, p2Name, p1Cards);
			passTo(p2Name, p3Name, p2Cards);
			passTo(p3Name, p4Name, p3Cards);
			passTo(p4Name, p1Name, p4Cards);
		} else {
			passTo(p1Name, p4Name, p1Cards);
			passTo(p2Name, p1Name, p2Cards);
			passTo(p3Name, p2Name, p3Cards);
			passTo(p4Name, p3Name, p4Cards);
		}
	}

	//Important helper method that adds the new cards to the specific players
	/*
	 * This method adds the passed cards to the receiving player, records who passed
	 * to whom and notifies the observers
	 * param : player passing cards & player receiving 
	 */
	private void passTo(String pPlayerFrom, String pPlayerTo, CardList pCards) {
		// One Pass event per player. fCurrentEvent ends up holding the fourth player's pass.
		Player pTo = fPlayers.get(pPlayerTo);
		pTo.addCards(pCards);
		fPassedTo.put(pPlayerFrom, pPlayerTo);
	
		Event e= new Event(EVENT.Pass);
		e.setPlayer(pPlayerFrom);
		e.setPlayerPassedTo(pPlayerTo);
		e.setHand(pCards);
		fCurrentEvent=e;
		notifyObservers(e);
		
		if(fLoggerActive)
			fLogger.info(pPlayerFrom+" passed "+pCards.toString()+" to "+pPlayerTo);
	}
	/*
	 * addHumanPlay notifies the fact that a human played a card,
	 * it needs to update the state of the game and the GUI accordingly
	 * Exception : Illegal command
	 * param : Card c
	 */
	public String addHumanPlay(Card c) throws GameEngineException{
		// precondition guards
		if(!fHuman)
			throw new GameEngineException("That's a robot!");
		// Legality is checked before anything changes, so a rejected card leaves hand, trick and
		// order untouched.
		if(!isLegalMove(fNames.getFirst(), c))
			throw new GameEngineException("Illegal card played");
		//start new game trick if first time or 
		if(fRounds.getLast().tricksCompleted() == 0 ){
			// getCurrentTrick throws when the round has no trick yet, and that is used to open the
			// first one.
			try {
				fRounds.getLast().getCurrentTrick();
			} catch (ModelException ex) {
				fRounds.getLast().newTrick();
			}
		}
		// A full trick gets a successor, except after the last trick of the round.
		if(fRounds.getLast().getCurrentTrick().cardsPlayed()==4 
				&& fRounds.getLast().tricksCompleted()!= Constants.NUMBER_OF_TRICKS){
			fRounds.getLast().newTrick();
		}
		//add the human play 
		fOrder.remove(fNames.getFirst());
		fPlayers.get(fNames.getFirst()).removeCard(c);
		fRounds.getLast().addPlay(fNames.getFirst(), c);
		if(fLoggerActive){
			fLogger.info(fNames.getFirst() + " played " + c.toString());
		}
		
		// send Event to notify human play 
		Event e= new Event(EVENT.Play);
		e.setPlayer(fNames.getFirst());
		e.setPlayedCard(c);
		e.setIState(fRounds.getLast().getImmutableState());
		fCurrentEvent=e;
		notifyObservers(e);
		// check if trick is over
		if(fOrder.size()==0){
			// The human played the last card of the trick. Its end is announced here, because
			// playTrick, seeing an empty fOrder, starts the next trick rather than closing this
			// one.
			String winner = fRounds.getLast().getCurrentTrick().getWinner();
			// send suspension event
			Event suspend = new Event(EVENT.Suspend);
			suspend.setPlayer(winner);
			notifyObservers(suspend);
			// Send end of trick 		
			Event endOfTrick = new Event(EVENT.EndOfTrick); 
			endOfTrick.setPlayer(winner);
			endOfTrick.setHand(fRounds.getLast().getCurrentTrick().getCards());
			notifyObservers(endOfTrick);
		}
		// The robots after the human play on. A null result means the human must play again.
		String temp =playTrick();  
		if(temp==null){ // a human play is needed
			return null;
		}else{
			return playRounds(false);
		}
	}
	/*
	 * Helper method that adds a new round to the game if it is over
	 * Exception : GameEngineException("The Round is not over yet you cannot add a new one");
	 */
	public void newRound() throws GameEngineException {
		// A new round is allowed only before the first round or after all tricks of the last round
		// are done.
		if (!(fRounds.size() == 0) &&  
				!(fRounds.getLast().tricksCompleted() == Constants.NUMBER_OF_TRICKS))
			throw new GameEngineException("The Round is not over yet you cannot add a new one");
		// Each round gets a new shuffled deck, so dealCards always draws from a full 52 cards.
		fDeck = new Deck();
		fDeck.shuffle();
		// If dealing throws, no Game has been added yet and fRounds is unchanged.
		dealCards();
		Game currentRound = new Game();
		fRounds.add(currentRound);
		//send a new round event 
		Event e= new Event(EVENT.NewRound);
		fCurrentEvent=e;
	
		e.setPlayer(fNames.getFirst());
		notifyObservers(e);
		if(fLoggerActive){
			fLogger.info("ROUND "+ fRounds.size() + " HAS STARTED");
			for(String name: fNames){
				fLogger.info(name + " has the hand: "+ fPlayers.get(name).getHandString());
			}
		}
	}
	/*
	 * PlayTrick is used to play a single trick. It will ask either players
	 * for a play, whether human or robot. If the trick is over it will
	 * send back the name of the player who won the trick. If a human
	 * has to play, this method will return null
	 * Exception : GameEngineException("Invalid card played");
	 */
	protected String playTrick() throws GameEngineException {
		Card currentCard = null;
		String starter = fNames.getFirst();
		Game currentRound = fRounds.getLast();
		// An empty fOrder means the previous trick is finished or none has started, so a new trick
		// is set up here.
		if (fOrder.isEmpty()) {
			if(fLoggerActive){
				for (String name: fNames)
					fLogger.info(name + " has the hand: "+ fPlayers.get(name).getHandString());
				
			}
			// Once all tricks are done, the last winner is returned without opening a trick, and
			// playRounds scores the round.
			if (currentRound.tricksCompleted() >= Constants.NUMBER_OF_TRICKS){
				return fRounds.getLast().getCurrentTrick().getWinner();
			}

			currentRound.newTrick();
			// Send new Trick Event
			Event e = new Event (EVENT.NewTrick);
			fCurrentEvent = e;
			notifyObservers(e);
			

			// The first trick is led by the holder of C2C. If nobody holds it, seat 0 leads.
			if (currentRound.tricksCompleted() == 0) {
				for (String name: fNames) {
					if (fPlayers.get(name).getHand().contains(AllCards.C2C)) {
						starter = name;
					}
				}
			} else {
				starter = currentRound.getLastWinner();
			}
			fOrder.addAll(fNames);
			while (!fOrder.get(0).equals(starter)) {
				fOrder.add(fOrder.remove(0));
			}
		}
		// n is taken before the loop because fOrder shrinks with every play.
		int n = fOrder.size();
		// gameOver sends a GameOver event each time it returns true, so this check can notify
		// observers.
		for(int i = 0; i < n && !gameOver(); i++) {
			String player = fOrder.get(0);
			IRobot currentRobot = fRobots.get(player);
			// if Human, return null
			if(currentRobot == null) {
				Event e = new Event(EVENT.NeedHumanPlay);
				e.setPlayer(player);
				e.setHand(fPlayers.get(player).getHand());
				e.setIState(fRounds.getLast().getImmutableState());
				fCurrentEvent=e;
				notifyObservers(e);
				return null;
			}

			// The third argument is the player this robot passed to this round, or its own name
			// under NONE.
			currentCard = currentRobot.getCardToPlay(fRounds.getLast().getImmutableState(), 
					player, fPassedTo.get(player),fPlayers.get(player).getHand().clone());

			// hardcore error check to make sure robots aren't doing illegal moves
			// should normally never be executed if all classes work
			if(!isLegalMove(player, currentCard)) {
				throw new GameEngineException("Invalid card played");
			} else {
				if(fLoggerActive)
					fLogger.info(player + " played " + currentCard.toString());
				// Hand, trick and fOrder change only after the card has passed the check, so an
				// illegal card leaves the state as it was.
				fPlayers.get(player).removeCard(currentCard);
				fRounds.getLast().addPlay(player, currentCard);
				fOrder.remove(player);

				Event e= new Event(EVENT.Play);
				e.setPlayer(player);
				e.setIState(fRounds.getLast().getImmutableState());
				e.setHand(fPlayers.get(player).getHand());
				e.setPlayedCard(currentCard);
				
				fCurrentEvent=e;

				notifyObservers(e);
			}
		} 
		String winner = fRounds.getLast().getCurrentTrick().getWinner();
		// send suspension event
		Event suspend = new Event(EVENT.Suspend);
		suspend.setPlayer(winner);
		notifyObservers(suspend);
		
		// Send end of trick 
				
		
		Event endOfTrick = new Event(EVENT.EndOfTrick); 
		endOfTrick.setPlayer(winner);
		endOfTrick.setHand(fRounds.getLast().getCurrentTrick().getCards());
		notifyObservers(endOfTrick);
		return winner;
	
	}
	/*
	 * This method updates the scores for each player in the map when
	 * called upon
	 */
	protected void updateScores() {
		// Taking exactly 26 points gives 26 to each other player and 0 to the taker. A round of
		// 13/6/4/3 simply adds each player's own points.
		int SHOT_THE_MOON  = 26;
		for (String player: fNames) {
			int points = fRounds.getLast().getScore(player);
			if (points == SHOT_THE_MOON) {
				for (String playerToUpdate: fNames) { 
					if (!player.equals(playerToUpdate)){
						Player toUpdate = fPlayers.get(playerToUpdate);
						toUpdate.addToScore(SHOT_THE_MOON);
						fPlayers.put(playerToUpdate, toUpdate);
					}
				}
			} else {
				Player toUpdate = fPlayers.get(player);
				toUpdate.addToScore(points);
				fPlayers.put(player, toUpdate);
			}
		}
		for(String name : fNames){
			//update the score through an event 
			Event e= new Event(EVENT.Score);
			e.setPlayer(name);
			e.setScore(fPlayers.get(name).getScore());
			fCurrentEvent=e;
			notifyObservers(e);
			if(fLoggerActive)
				fLogger.info("SCORE of "+ name + ": " + fPlayers.get(name).getScore());
			
		}
		if(fLoggerActive)
			fLogger.info("END OF ROUND "+fRounds.size()+"\n");
	}
	/*
	 * Method to check if game has ended 
	 */
	public boolean gameOver() {
		// This check also sends a GameOver event every time it is true. playRounds and playTrick
		// call it repeatedly, so observers may get several.
		int GAME_OVER = 100;
		for (Player player: fPlayers.values()) {
			if (player.getScore() >= GAME_OVER) {
				//create the event 
				Event e= new Event(EVENT.GameOver);
			    e.setPlayer(this.getWinner());
			    e.setPlayerWon(this.getWinner().equals(fNames.getFirst()));
			    fCurrentEvent=e;
			    notifyObservers(e);
				return true;
				
			}
		}
		return false;
	}
	/*
	 * This method gets the current winner
	 */
	public String getWinner() {
		// Lowest score wins. On a tie the earlier seat keeps the lead, so seat 0 wins a tie with
		// any other seat.
		String winner = fNames.get(0);
		for (int i = 1; i < fNames.size(); i++) {
			if (fPlayers.get(fNames.get(i)).getScore() < fPlayers.get(winner).getScore()) {
				winner = fNames.get(i);
			}
		}
		return winner;
	}
	/*
	 * This method is used to reset scores and players when starting a new game 
	 * Exception : GameEngineException("Not enough players");
	 */
	public void newGame() {
		// Hands are not cleared here, only scores and rounds. GameEngineException is thrown
		// without being declared, so it is unchecked, and callers of playRounds can receive it
		// too.
		if (fPlayers.size() != Constants.NUMBER_OF_PLAYERS){throw new GameEngineException("Not enough players");}
		fRounds = new LinkedList<>();
		for (String player: fNames) {
			Player reset = fPlayers.get(player);
			reset.resetScore();
			fPlayers.put(player, reset);
		}
		Event e= new Event(EVENT.NewGame);
	    e.setPlayer(fNames.getFirst());
	    fCurrentEvent=e;
		notifyObservers(e);
	}
	/*
	 * playRounds is the main method that starts and continues the game when called.
	 * It will check whether it needs to start the game/continue it/pause waiting for human in
	 * different locations.
	 * param : b (calledFromHuman), if true, skip Human pass test when calling in between rounds
	 */
	public String playRounds(boolean b) {
		String temp;
		boolean calledFromHuman = b;
		rounds:
		while (true) {
			if(gameOver()) {return getWinner();}
			Game currentRound;
			if (fRounds.size() == 0) {
				newRound();
				currentRound = fRounds.getLast();
			} else {
				if (fRounds.getLast().tricksCompleted() == Constants.NUMBER_OF_TRICKS) {
					updateScores();
					Event e= new Event(EVENT.EndOfRound);
					notifyObservers(e);
					if (gameOver()) { 
						return getWinner();
					}
					newRound();
					currentRound = fRounds.getLast();
				} else {
					// If a trick is empty
					currentRound = fRounds.getLast();
				}
			}
			// Passing happens only while no trick of the round is done. Robot-only games pass at
			// once. With a human, the round stops here with a NeedHumanPass event, and
			// passCardsWithHuman resumes it with calledFromHuman true so the prompt is not issued
			// again.
			if(!fHuman && currentRound.tricksCompleted() == 0){
				setPass();
				passCards();
			} else if(!calledFromHuman && currentRound.tricksCompleted() == 0){
				 setPass();
				 
				 if(fPassingOrder != Pass.NONE){
					 Event e= new Event(EVENT.NeedHumanPass);
					 e.setPlayer(fNames.get(0));//set the name to the given human player(always = to 0)
					 e.setPassMode(fPassingOrder);
					 e.setHand(fPlayers.get(fNames.get(0)).getHand());
					 e.setIState(fRounds.getLast().getImmutableState());
					 fCurrentEvent=e;
					 notifyObservers(e);
					 return null;
				 }
			}
			do {
				if (currentRound.tricksCompleted() >= Constants.NUMBER_OF_TRICKS) {
					// scored and announced at the top of the loop
					calledFromHuman = false;
					continue rounds;
				}
				temp = playTrick();
				// if it returned null, it required a human Play
			} while (temp != null);
			// Reached only when playTrick returned null: the engine now waits for addHumanPlay.
			return null;
		}
	}

	// Helper method for passCards to check if the cards to be passed are legal
	private boolean isLegalPass(String pName, CardList passed) {
		// A pass must be exactly three cards, each one from the passer's hand as dealt.
		if(passed != null && passed.size() == 3) {
			Player p = fPlayers.get(pName);
			for(Card c: passed) {
				if(!p.getHand().contains(c))
					return false;
			}
			return true;
		}
		else
			return false;
	}

	// 	Consolidation of the rules of Hearts
	private boolean isLegalMove(String name, Card c) {
		Player p= fPlayers.get(name);
		CardList hand= p.getHand();

		boolean legal=false;
		if(c==null)
			return false;
		try {
			// A ModelException is thrown on purpose when leading, so the lead and the void-in-suit
			// cases share the catch branch. When following and holding the suit led, only a card
			// of that suit is legal.
			int position = fRounds.getLast().getCurrentTrick().cardsPlayed();
			if (position == 0) {// must catch if is first card of a turn if not (start of game)
				throw new ModelException("Catch me");
			}
			Suit suitLed=fRounds.getLast().getSuitLed();
			CardList listOfInSuit= hand.getCardsOf(suitLed);
			if(listOfInSuit.size()==0)
				throw new ModelException("Catch me!");
			legal=listOfInSuit.contains(c);
		} catch (ModelException m) {// holding no card for the suit or First of round
			int position = fRounds.getLast().getCurrentTrick().cardsPlayed();
			// Whoever holds C2C must play it, both when leading and when void in the suit led.
			if(hand.contains(AllCards.C2C)){
				legal=c.equals(AllCards.C2C);	
			}else{				
				// Leading while no heart has been played: hearts may not lead unless the hand
				// holds nothing else. Hand {H5, S3} allows only S3, while hand {H5, H9} allows
				// either.
				if(position == 0 && ! fRounds.getLast().heartsPlayed()){
					if(hand.getCardsOf(Suit.HEARTS).size()==hand.size()){
						legal = hand.contains(c);
					} else {
						legal = hand.contains(c) && (c.getSuit() != Suit.HEARTS);
					}
				}
				else 
					legal=hand.contains(c);
			}
		}	return legal;
	}


	public boolean saveGame(String fileName) throws IOException {
		ObjectOutputStream out = null; // output binary stream
		FileOutputStream toFile = null; // output file stream

		// open output file stream
		toFile = new FileOutputStream(fileName);
		// Fields are written in a fixed order that loadGame reads back one by one, so both methods
		// must change together. Every written object, observers and robots included, must be
		// serializable. fLoadInfo and fEngineGui are not saved.
		try {
			// open the object output stream on the file
			out = new ObjectOutputStream(toFile);

			// write all the state fields to it
			out.writeObject(fObs);
			out.writeObject(fHuman);
			out.writeObject(fPlayers);
			out.writeObject(fRobots);
			out.writeObject(fPassedTo);
			out.writeObject(fNames);
			out.writeObject(fRounds);
			out.writeObject(fOrder);
			out.writeObject(fPassingOrder);
			out.writeObject(fDeck);
			out.writeObject(fDealer);
			out.writeObject(fLoggerActive);
			out.writeObject(fCurrentEvent);
			System.out.println("4");

			// close them and return true
			out.close();
			// Closing the stream a second time in finally has no effect, as Closeable defines.
			toFile.close();
			return true;
		} finally {
			// the file is closed even when a write fails
			toFile.close();
		}
	}// end of saveGame
	
	// loads game 
	
	public boolean loadGame(String fileName) throws IOException{// used to replace all state variables.

		@SuppressWarnings("unchecked")
		LinkedList<Observer> loadedObs;
		boolean loadedHuman;
		@SuppressWarnings("unchecked")
		HashMap<String, Player> loadedPlayers;
		@SuppressWarnings("unchecked")
		HashMap<String, IRobot> loadedRobots;
		@SuppressWarnings("unchecked")
		HashMap<String, String> loadedPassedTo;
		@SuppressWarnings("unchecked")
		LinkedList<String> loadedNames;
		@SuppressWarnings("unchecked")
		LinkedList<Game> loadedRounds;
		@SuppressWarnings("unchecked")
		ArrayList<String> loadedOrder;
		Pass loadedPassingOrder;
		Deck loadedDeck;
		String loadedDealer;
		boolean loadedLoggerActive;
		Event loadedCurrentEvent;

		ObjectInputStream in = null; // binary stream for reading obj
		FileInputStream fromFile = null; // input stream for the file

		try{
			//Attempt to read in all the Objects 
			fromFile = new FileInputStream(fileName);
			in = new ObjectInputStream(fromFile);
			loadedObs = (LinkedList<Observer>)in.readObject();
			loadedHuman = (boolean)in.readObject();
			loadedPlayers = (HashMap<String, Player>)in.readObject();
			loadedRobots = (HashMap<String, IRobot>)in.readObject();
			loadedPassedTo = (HashMap<String, String>)in.readObject();
			loadedNames = (LinkedList<String>)in.readObject();
			loadedRounds = (LinkedList<Game>)in.readObject();
			loadedOrder = (ArrayList<String>)in.readObject();
			loadedPassingOrder = (GameEngine.Pass)in.readObject();
			loadedDeck = (Deck)in.readObject();
			loadedDealer = (String)in.readObject();
			loadedLoggerActive = (boolean)in.readObject();
			loadedCurrentEvent = (Event)in.readObject();
			// close file
			fromFile.close();
			in.close(); 

		}catch(ClassNotFoundException e){
			// A class missing on the classpath is reported as an IOException, the only checked
			// exception this method declares.
			throw new IOException("File was corrupted, or not of the right type");
		}finally{
			// the file is closed even when a read fails
			if(fromFile != null)
				fromFile.close();
		}
		
		// the saved observers are detached copies: the caller adds its live ones
		fObs = new LinkedList<Observer>();
		// Fields are replaced only after every read has succeeded, so a failed load leaves the
		// engine as it was.
		fHuman = loadedHuman; 
		fPlayers = loadedPlayers;
		fRobots = loadedRobots;
		fPassedTo = loadedPassedTo;
		fNames = loadedNames;
		fRounds = loadedRounds;
		fOrder = loadedOrder;
		fPassingOrder = loadedPassingOrder;
		fDeck = loadedDeck;
		fDealer = loadedDealer;
		fLoggerActive = loadedLoggerActive;
		fCurrentEvent = loadedCurrentEvent;
		
		HashMap<String, CardList> toLoad = new HashMap<String, CardList>();
		
		for(String name: fNames){
			toLoad.put(name, fPlayers.get(name).getHand().clone());
			
		}
		
		Event e = new Event(EVENT.LoadGame);
		e.setPlayersForLoad(toLoad);
		e.setFileName(fileName);
		// The saved game must contain at least one round, or getLast throws.
		e.setIState(fRounds.getLast().getImmutableState());
		e.setRounds(fRounds.size());
		
		// The load event is only stored, not sent. Callers fetch it with getLoadInfo after
		// attaching observers.
		fLoadInfo = e;
		
		return true;
	}

	public void swapNames(String pCurr, String pNew) {
		// Does nothing when the new name is taken or the current one is unknown. The seat and the
		// turn position are kept.
		if(!fPlayers.containsKey(pNew) && fPlayers.containsKey(pCurr)){
			Player temp = new Player(pNew);
			temp.addCards(fPlayers.get(pCurr).getHand());
			temp.addToScore(fPlayers.get(pCurr).getScore());
			
			fPlayers.remove(pCurr);
			fPlayers.put(pNew, temp);
			if(fRobots.containsKey(pCurr)){
				fRobots.put(pNew, fRobots.get(pCurr));
				fRobots.remove(pCurr);
			}
			for(int i = 0; i < fNames.size(); i++){
				if(fNames.get(i).equals(pCurr))
					fNames.set(i, pNew);
			}
			for(int i = 0; i < fOrder.size(); i++){
				if(fOrder.get(i).equals(pCurr))
					fOrder.set(i, pNew);
			}
		}
	}

}
