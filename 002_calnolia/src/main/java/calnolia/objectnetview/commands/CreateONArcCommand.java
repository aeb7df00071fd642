package calnolia.objectnetview.commands;

import org.eclipse.gef.commands.Command;

import calnolia.objectnetview.model.ObjectNetModelUtil;

import zenronor.ONArc;
import zenronor.ONNode;
import zenronor.ObjectNet;

/**
 * Creates a new Connection object. The source and target may be
 * changed until the whole connection has became valid.
 * 
 */
public class CreateONArcCommand extends Command {

	private static final String ConnectionCommand_Label = "ONArc";

	private static final String ConnectionCommand_Description = "ONArc: ONNode connection command";

	/** The desired source-object to start the connection */
	protected ONNode source;

	/** The desired target-object to connect to */
	protected ONNode target;

	/** The connection-part of the command */
	protected ONArc onArc;

	protected int weight;
	
	protected int sourceAnchorID;
	
	protected int targetAnchorID;
	
	/** Creates a new connection command labelled "create Arc" */
	public CreateONArcCommand() {
		super(ConnectionCommand_Label);
		setLabel("create Arc");
	}

	/**
	 * @return true, if the command can be executed
	 */
	public boolean canExecute() {
		if (source == null || target == null || onArc == null) {
			return false;
		}
		if (source.getClass() == target.getClass()) {
			return false;
		}
		if (ObjectNetModelUtil.getONArc(source, target) != null){
			return false;
		}
		return true;
	}

	/** Execute the command, may only be called if canExecute is true */
	public void execute() {
		ObjectNet objectNet = target.getObjectNet();
		onArc.setSource(source);
		onArc.setTarget(target);
		onArc.setWeight(weight);
		onArc.setObjectNet(objectNet);

		onArc.setAnchorNrS(sourceAnchorID);
		onArc.setAnchorNrT(targetAnchorID);
		
	}

	/** @return the label for the undo/redo menu */
	public String getLabel() {
		return ConnectionCommand_Description;
	}

	/** Execute the command again. Called after an undo */
	public void redo() {
		execute();
	}

	/** Undo the execution of the command. */
	public void undo() {
		onArc.setSource(null);
		onArc.setTarget(null);
		onArc.setObjectNet(null);
	}

	/**
	 * Set the new ONArc.
	 * 
	 * @param onArc
	 */
	public void setONArc(ONArc onArc) {
		this.onArc = onArc;
	}

	/**
	 * Set the source.
	 * 
	 * @param source
	 */
	public void setSource(ONNode source) {
		this.source = source;
	}

	/**
	 * Set the target.
	 * 
	 * @param target
	 */
	public void setTarget(ONNode target) {
		this.target = target;
	}

	/**
	 * Set the weight.
	 * 
	 * @param weight
	 */
	public void setWeight(int weight) {
		this.weight = weight;
	}

	/** @return the new ONArc */
	public ONArc getONArc() {
		return onArc;
	}

	/** @return the source */
	public ONNode getSource() {
		return source;
	}

	/** @return the target */
	public ONNode getTarget() {
		return target;
	}

	/** @return the weight */
	public int getWeight() {
		return weight;
	}

	/**
	 * @return source id
	 */
	public int getSourceAnchorID() {
		return sourceAnchorID;
	}

	/**
	 * set source id
	 * @param sourceAnchorID
	 */
	public void setSourceAnchorID(int sourceAnchorID) {
		this.sourceAnchorID = sourceAnchorID;
	}

	/**
	 * @return target id
	 */
	public int getTargetAnchorID() {
		return targetAnchorID;
	}

	/**
	 * @param targetAnchorID
	 */
	public void setTargetAnchorID(int targetAnchorID) {
		this.targetAnchorID = targetAnchorID;
	}	
}
