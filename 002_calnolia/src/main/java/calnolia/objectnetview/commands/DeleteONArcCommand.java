package calnolia.objectnetview.commands;

import org.eclipse.gef.commands.Command;

import zenronor.ONArc;
import zenronor.ONNode;
import zenronor.ObjectNet;

/**
 * deletes an arc
 * 
 * 
 */
public class DeleteONArcCommand extends Command {

	private static final String DeleteCommand_Label = "DeleteONArcCommand";

	private ONArc onArc;

	private ONNode source;

	private ONNode target;

	private ObjectNet objectNet;

	/**
	 * (from AbstractCommand:) <b>Note:</b> It is important to pass a non-null
	 * string to the super() call. The retrieval of undo/redo labels implicitly
	 * checks if the description is null.
	 */
	public DeleteONArcCommand() {
		super(DeleteCommand_Label);
		setLabel("delete Arc");
	}

	public void execute() {
		source = onArc.getSource();
		target = onArc.getTarget();
		objectNet = onArc.getObjectNet();
		
		onArc.setSource(null);
		onArc.setTarget(null);
		onArc.setObjectNet(null);
	}

	public void redo() {
		execute();
	}

	public void undo() {
		onArc.setSource(source);
		onArc.setTarget(target);
		onArc.setObjectNet(objectNet);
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
	 * @return the ONArc to delete
	 */
	public ONArc getONArc() {
		return onArc;
	}

	/**
	 * @param onArc
	 */
	public void setONArc(ONArc onArc) {
		this.onArc = onArc;
	}

	/**
	 * @return the source
	 */
	public ONNode getSource() {
		return source;
	}

	/**
	 * @param source
	 */
	public void setSource(ONNode source) {
		this.source = source;
	}

	/**
	 * @return the target
	 */
	public ONNode getTarget() {
		return target;
	}

	/**
	 * @param target
	 */
	public void setTarget(ONNode target) {
		this.target = target;
	}

	/**
	 * @return true, if the command can be executed
	 */
	public boolean canExecute() {
		if(onArc != null && onArc.getSource() != null && onArc.getTarget() != null && onArc.getObjectNet() != null){
			return true;
		}
		return false;
	}
}
