package calnolia.objectnetview.commands;

import org.eclipse.gef.commands.Command;

import zenronor.LHS;
import zenronor.ONTransition;
import zenronor.ObjectNet;

public class CreateONTransitionCommand extends Command {

	private ONTransition onTransition;

	private int x;

	private int y;

	private ObjectNet objectNet;

	private String name;

	private int mappingID;
	
	/**
	 * create ONTransition
	 * 
	 */
	public CreateONTransitionCommand() {
		setLabel("create transition");
	}

	public void execute() {
		onTransition.setObjectNet(objectNet);
		onTransition.setName(name);
		onTransition.setX(x);
		onTransition.setY(y);
		
		if (objectNet instanceof LHS) {
			mappingID = ((LHS) objectNet).getCurrentMappingID() + 1;
			((LHS) objectNet).setCurrentMappingID(mappingID);
			onTransition.setMappingID(mappingID);
		}
	}

	public void redo() {
		onTransition.setObjectNet(objectNet);
	}

	public void undo() {
		onTransition.setObjectNet(null);
	}

	/**
	 * @return the created ONTransition
	 */
	public ONTransition getServer() {
		return onTransition;
	}

	/**
	 * @param onTransition
	 */
	public void setServer(ONTransition onTransition) {
		this.onTransition = onTransition;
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
	 * @return x-Pos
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
	 * @return y-Pos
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
	 * @return the name of the transition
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

	
}
