package calnolia.objectnetview.commands;

import org.eclipse.gef.commands.Command;

import zenronor.LHS;
import zenronor.ONPlace;
import zenronor.ObjectNet;

public class CreateONPlaceCommand extends Command {

	private ONPlace onPlace;

	private int x;

	private int y;

	private ObjectNet objectNet;

	private String name;

	private int tokens;

	private int mappingID;

	/**
	 * creates a new ONPlace
	 * 
	 */
	public CreateONPlaceCommand() {
		setLabel("create Place");
	}

	public void execute() {
		onPlace.setObjectNet(objectNet);
		onPlace.setName(name);
		onPlace.setTokens(tokens);
		onPlace.setX(x);
		onPlace.setY(y);
		
		if (objectNet instanceof LHS) {
			mappingID = ((LHS) objectNet).getCurrentMappingID() + 1;
			((LHS) objectNet).setCurrentMappingID(mappingID);
			onPlace.setMappingID(mappingID);
		}
	}

	public void redo() {
		onPlace.setObjectNet(objectNet);
	}

	public void undo() {
		onPlace.setObjectNet(null);
	}

	/**
	 * @return the created ONPlace
	 */
	public ONPlace getONPlace() {
		return onPlace;
	}

	/**
	 * @param onPlace
	 */
	public void setONPlace(ONPlace onPlace) {
		this.onPlace = onPlace;
	}

	/**
	 * @return the ObjectNet that this command works on
	 */
	public ObjectNet getObjectNet() {
		return objectNet;
	}

	/**
	 * @param objectNet
	 */
	public void setObjectNet(ObjectNet objectNet) {
		this.objectNet = objectNet;
	}

	
	/**
	 * @return x-Position
	 */
	public int getX() {
		return x;
	}

	/**
	 * @param x
	 */
	public void setX(int x) {
		this.x = x;
	}

	/**
	 * @return y-Position
	 */
	public int getY() {
		return y;
	}

	/**
	 * @param y
	 */
	public void setY(int y) {
		this.y = y;
	}

	/**
	 * @return the name of the place
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the token number
	 */
	public int getTokens() {
		return tokens;
	}

	/**
	 * @param tokens
	 */
	public void setTokens(int tokens) {
		this.tokens = tokens;
	}

}
