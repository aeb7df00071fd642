/*
 * Connection creation tool that ignores focus loss and, in one tool state, refreshes target,
 * feedback and command on each mouse move.
 */
package calnolia.gef.tools.rule;

import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.gef.tools.ConnectionCreationTool;

public class RuleMappingCreationTool extends ConnectionCreationTool {

  public RuleMappingCreationTool() {
    super();
  }

  public RuleMappingCreationTool(CreationFactory factory) {
    super(factory);
  }

  /**
   * Returning false replaces the inherited focus-lost handling, so losing focus does nothing here.
   */
  @Override
  protected boolean handleFocusLost() {
    return false;
  }

  // keeps target and feedback updated while the connection is being created
  @Override
  protected boolean handleMove() {
    if (isInState(97)) {
      updateTargetRequest();
      updateTargetUnderMouse();

      showSourceFeedback();
      showTargetFeedback();
      // The command is rebuilt after the target update so it matches the target under the mouse.
      setCurrentCommand(getCommand());
    }
    return true;
  }
}
