package calnolia.commands;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.gef.commands.Command;

import calnolia.AbstractMultiViewerPage;
import calnolia.editor.CalnoLia;
import calnolia.ronview.commands.DeleteHLArcCommand;

import zenronor.HLArc;
import zenronor.HLNode;
import zenronor.HLPlace;
import zenronor.RON;
import zenronor.Token;

/**
 * deletes a HLNode from its RON  
 * 
 *
 */
public class DeleteHLNodeCommand extends Command {
	private static final String DeleteCommand_Label = "Delete high-level node";

	private final HLNode node;

	private Vector<DeleteHLArcCommand> deleteHLArcCommands = new Vector<DeleteHLArcCommand>();

	private RON parent;

	/**
	 * creates a new DeleteHLNodeCommand
	 * @param node
	 */
	public DeleteHLNodeCommand( HLNode node) {
		super(DeleteCommand_Label);
		this.node = node;
	}

	/**
	 * creates all deletion commands for all outgoing and incoming arcs 
	 * 
	 * @param hlNode
	 */
	private void createDeleteHLArcCommands(HLNode hlNode) {
		deleteHLArcCommands.clear();

		for (Iterator outgoingHLArcsIt = hlNode.getOutgoing().iterator(); outgoingHLArcsIt.hasNext();) {
			DeleteHLArcCommand cmd = new DeleteHLArcCommand();
			cmd.setHLArc((HLArc) outgoingHLArcsIt.next());
			deleteHLArcCommands.add(cmd);
		}

		for (Iterator incomingHLArcsIt = hlNode.getIncoming().iterator(); incomingHLArcsIt.hasNext();) {
			DeleteHLArcCommand cmd = new DeleteHLArcCommand();
			cmd.setHLArc((HLArc) incomingHLArcsIt.next());
			deleteHLArcCommands.add(cmd);
		}
	}

	/**
	 * executes the command
	 * @see org.eclipse.gef.commands.Command#execute()
	 */
	@Override
	public void execute() {
		
		if(node instanceof HLPlace){
			for (Iterator iterator = ((HLPlace)node).getTokens().iterator(); iterator.hasNext();) {
				Token t = (Token) iterator.next();
				
				// close every open view that shows this token
				for (Iterator iterator2 = new Vector(t.eAdapters()).iterator(); iterator2.hasNext();) {
					Object adapter = iterator2.next();
					if(adapter instanceof AbstractMultiViewerPage){
						AbstractMultiViewerPage viewer = (AbstractMultiViewerPage)adapter;
						((CalnoLia)viewer.getEditor()).closeViewsShowing(t);
					}
				}				
			}
		} 
		parent = node.getRon();

		// both delete commands should be undoable in reversed order
		createDeleteHLArcCommands(node);

		for (DeleteHLArcCommand cmd : deleteHLArcCommands) {
			cmd.execute();
		}
		node.setRon(null);
	}

	/**
	 * undoes the command
	 * @see org.eclipse.gef.commands.Command#undo()
	 */
	public void undo() {
		node.setRon(parent);
		for (DeleteHLArcCommand cmd : deleteHLArcCommands) {
			cmd.undo();
		}
	}

	/**
	 * redoes the command
	 * @see org.eclipse.gef.commands.Command#redo()
	 */
	public void redo() {
		execute();
	}
}
