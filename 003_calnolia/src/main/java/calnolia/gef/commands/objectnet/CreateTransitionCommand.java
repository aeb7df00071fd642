package calnolia.gef.commands.objectnet;

/**
 * Command dealing with creation of transitions in {@link ObjectNet}s
 * 
 *
 */
public class CreateTransitionCommand extends CreateNodeCommand {

}
