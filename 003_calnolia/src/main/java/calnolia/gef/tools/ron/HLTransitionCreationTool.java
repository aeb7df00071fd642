/*
 * Creation tool for high-level transitions. It stamps the configured HLTransitionKind on the
 * creation command before execution. It then fetches the edit part the viewer holds for the
 * created node and asks it to perform a direct edit, opening name editing right after the
 * transition is placed.
 */
package calnolia.gef.tools.ron;

import java.util.Map;

import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.gef.tools.CreationTool;

import calnolia.gef.commands.ron.CreateHLNodeCommand;
import calnolia.gef.commands.ron.CreateHLTransitionCommand;
import calnolia.gef.editparts.ron.HLNodeEditPart;

import zenronor.HLNode;
import zenronor.HLTransitionKind;

public class HLTransitionCreationTool extends CreationTool {

  HLTransitionKind kind;

  public HLTransitionCreationTool() {
    super();
  }

  public HLTransitionCreationTool(CreationFactory factory) {
    super(factory);
  }

  public HLTransitionCreationTool(CreationFactory factory, HLTransitionKind k) {
    super(factory);
    kind = k;
  }

  @Override
  protected void executeCurrentCommand() {
    // The cast requires that the current command is a CreateHLTransitionCommand or null.
    CreateHLTransitionCommand command = (CreateHLTransitionCommand) getCurrentCommand();

    // A null kind, from the first two constructors, leaves the command's kind untouched.
    if (kind != null && command != null) {
      command.setKind(kind);
    }

    // The kind is applied before this call, so the transition is created with it.
    super.executeCurrentCommand();

    if (command instanceof CreateHLNodeCommand) {
      HLNode node = ((CreateHLNodeCommand) command).getHLNode();

      Map reg = getCurrentViewer().getEditPartRegistry();
      // The registry maps model objects to edit parts, so the created HLNode is the key.
      HLNodeEditPart editPart = (HLNodeEditPart) reg.get(node);

      Request request = new Request(RequestConstants.REQ_DIRECT_EDIT);

      editPart.performRequest(request);
    }

  }

}
