/*
 * Builds a multi-step animation of draw2d figures in GEF viewers, played forward on execute and
 * backward on undo. Callers register each element with initializeAnimatedElement while only the
 * initial step exists. They then describe each step with specifyStep calls for some elements and
 * close it with nextStep, and any element left out of a step gets a placeholder Localizer that is
 * interpolated between its neighbours. On playback each AnimatedElement finds its viewer, resolves
 * its Localizers to absolute bounds and moves its figure onto the scalable layers layer. For every
 * step it then sets the figure's bounds between MultipleAnimation.markBegin and
 * MultipleAnimation.run, and afterwards each moved figure is returned to its original parent and
 * bounds.
 */
package animation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editparts.LayerManager;
import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.IPage;

import calnolia.AbstractMultiViewerPage;
import calnolia.AbstractPageBookView;

/**
 * Provide an flexible mechanism to animate GEF based editors.
 *
 */
public class AnimatingCommand extends Command
{
	/**
	 * Elements keyed by their model EObject; initializing the same model twice replaces the
	 * earlier element.
	 */
	private final HashMap<EObject, AnimatedElement> animatedElementsMap = new HashMap<EObject, AnimatedElement>();
	/**
	 * Elements that already received a Localizer in the step being described; elements missing
	 * from it are padded with placeholders and the list is cleared when the step closes.
	 */
	private final List<AnimatedElement> specifiedElements = new ArrayList<AnimatedElement>();
	/**
	 * One relative weight per step, so its size is the step count; entry 0 is always 0.0, as the
	 * constructors and clean add it and nextStep only appends weights above 0.
	 */
	private final List<Double> relativeDurations = new ArrayList<Double>();

	/**
	 * Duration per unit of relative weight, used when no total duration is passed.
	 */
	private static final int DEFAULT_DURATION = 400;

	public AnimatingCommand()
	{
		super();
		// The initial step weighs 0.0, so it adds nothing to the total duration.
		relativeDurations.add(0.0);
	}

	public AnimatingCommand(String ID)
	{
		super(ID);
		relativeDurations.add(0.0);
	}

	/**
	 * Executes a sequence of animations using the specified durations in <code>nextStep</code>.
	 */
	@Override
	public void execute()
	{
		performAnimation(-1, false);
	}

	/**
	 * Reverses a sequence of animations by performing them from behind.
	 */
	@Override
	public void undo()
	{
		performAnimation(-1, true);
	}

	/**
	 * Resets to a single empty step and drops all elements, so elements must be initialized again
	 * before new steps are specified.
	 */
	public void clean()
	{
		animatedElementsMap.clear();
		specifiedElements.clear();
		relativeDurations.clear();
		relativeDurations.add(0.0);
	}

	/**
	 * A completeDuration of -1 means DEFAULT_DURATION times the sum of the weights; the total is
	 * then split over the steps in proportion to their weights.
	 */
	protected void performAnimation(int completeDuration, boolean isUndo)
	{
		// When the last step was not closed with nextStep, elements not given that step still need
		// a placeholder so their paths match the step count.
		if (!specifiedElements.isEmpty())
		{
			List<AnimatedElement> unspecified = new ArrayList<AnimatedElement>(animatedElementsMap
					.values());
			unspecified.removeAll(specifiedElements);
			for (AnimatedElement animatedElement : unspecified)
			{
				animatedElement.addPlaceholderStep();
			}
		}
		for (AnimatedElement element : animatedElementsMap.values())
		{
			// Every element resolves its path and is reparented before the first step runs.
			element.prepareForAnimation();
		}

		// Example: weights [0.0, 1.0, 2.0] sum to 3.0, so the default total is 1200 and the
		// absolute durations are [0, 400, 800]. With only the initial step the sum is 0.0, the
		// division gives NaN and the cast to int yields 0.
		double durationSum = 0.0;
		for (Double relativeDuration : relativeDurations)
		{
			durationSum += relativeDuration;
		}
		if (completeDuration == -1)
		{
			completeDuration = (int) (DEFAULT_DURATION * durationSum);
		}

		List<Integer> absoluteDurations = new ArrayList<Integer>();
		for (int i = 0; i < relativeDurations.size(); i++)
		{
			double relativeDuration = relativeDurations.get(i);
			double absoluteDuration = relativeDuration * completeDuration / durationSum;
			absoluteDurations.add((int) absoluteDuration);
		}
		// Undo jumps to the last step with duration 0, then walks back; the move from step i+1 to
		// step i reuses the duration of step i+1, so each transition takes as long as it did
		// forward.
		if (isUndo)
		{
			performStep(getStepCounter() - 1, 0);
			for (int i = getStepCounter() - 2; i >= 0; i--)
			{
				int stepDur = absoluteDurations.get(i + 1);
				performStep(i, stepDur);
			}
		}
		else
		{
			// Step 0 has duration 0, so forward play first places the figures at their start
			// bounds.
			for (int i = 0; i < getStepCounter(); i++)
			{
				int stepDur = absoluteDurations.get(i);
				performStep(i, stepDur);
			}
		}

		// Restores parents and bounds and clears per-run state, including for elements that could
		// not be animated.
		for (AnimatedElement element : animatedElementsMap.values())
		{
			element.animationDone();
		}
	}

	/**
	 * Each element sets its figure to its bounds for step i after markBegin; run is then called
	 * once with this step's duration for all elements.
	 */
	private void performStep(int i, int duration)
	{
		MultipleAnimation.markBegin();
		for (AnimatedElement element : animatedElementsMap.values())
		{
			element.prepareStep(i);
		}
		MultipleAnimation.run(duration);
	}

	/**
	 * Closes the current Step and opens a new one.
	 */
	public void nextStep()
	{
		nextStep(1.0);
	}

	/**
	 * Closes the current Step and opens a new one with a given <b>relativeDuration</b>.
	 */
	public void nextStep(double relativeDuration)
	{
		// Elements not specified in the step being closed get a placeholder, keeping their paths
		// one Localizer per step.
		List<AnimatedElement> unspecified = new ArrayList<AnimatedElement>(animatedElementsMap
				.values());
		unspecified.removeAll(specifiedElements);
		for (AnimatedElement animatedElement : unspecified)
		{
			animatedElement.addPlaceholderStep();
		}

		// Zero or negative weights are rejected; only the initial step has weight 0.
		if (relativeDuration <= 0)
		{
			throw new IllegalArgumentException(
					"A relative duration for a step has to be greater than 0!");
		}
		// The weight belongs to the step now opened; clearing specifiedElements lets every element
		// be specified again in it.
		relativeDurations.add(relativeDuration);
		specifiedElements.clear();
	}

	/**
	 * @return stepCounter of this command
	 */
	public int getStepCounter()
	{
		return relativeDurations.size();
	}

	/**
	 * Initializes an animated element. This should only be done in the first step!
	 * 
	 * @param modelOrEditPart
	 *            An EObject or <code>GraphicalEditPart</code> that will be animated in all steps of this animation
	 *            command.
	 * @param viewerOrTop
	 *            Either a top level EObject that belongs to the animated element or an <code>EditPartViewer</code>, that
	 *            contains the element.
	 */
	public void initializeAnimatedElement(Object modelOrEditPart, Object viewerOrTop)
	{
		// Registration is only allowed while the initial step is open, so each path starts at
		// index 0 together with the step counter.
		Assert.isTrue(getStepCounter() == 1,
				"In this version all initialization have to be made in the first step!");
		AnimatedElement newElement = new AnimatedElement(modelOrEditPart, viewerOrTop);
		animatedElementsMap.put(newElement.model, newElement);
	}

	/**
	 * Adds this element's Localizer for the current step with a fixed size; a null size leaves the
	 * size to interpolation.
	 */
	public void specifyStep(Object modelOrEditPart, Object locationObject, Dimension size)
	{
		AnimatedElement animatedElement = getAndPrepareAnimatedElement(modelOrEditPart);
		animatedElement.addStep(locationObject, size);
	}

	/**
	 * The factor scales the figure's initial size, e.g. 0.5 turns 80x40 into 40x20.
	 */
	public void specifyStep(Object modelOrEditPart, Object locationObject, double sizeFactor)
	{
		AnimatedElement animatedElement = getAndPrepareAnimatedElement(modelOrEditPart);
		animatedElement.addStep(locationObject, sizeFactor);
	}

	/**
	 * Keeps the initial size; a null location leaves the location to interpolation.
	 */
	public void specifyStep(Object modelOrEditPart, Object locationObject)
	{
		AnimatedElement animatedElement = getAndPrepareAnimatedElement(modelOrEditPart);
		animatedElement.addStep(locationObject);
	}

	/**
	 * Finds the registered element by its model and marks it as specified in the current step;
	 * asserts it was initialized and not specified twice in this step, and other argument types
	 * throw.
	 */
	private AnimatedElement getAndPrepareAnimatedElement(Object modelOrEditPart)
	{
		AnimatedElement animatedElement = null;
		if (modelOrEditPart instanceof EObject)
		{
			animatedElement = animatedElementsMap.get(modelOrEditPart);
		}
		else if (modelOrEditPart instanceof GraphicalEditPart)
		{
			animatedElement = animatedElementsMap.get(((GraphicalEditPart) modelOrEditPart).getModel());
		}
		else
		{
			throw new IllegalArgumentException(
					"A step has to be specified for a EObject or an GraphicalEditPart!");
		}
		Assert.isNotNull(animatedElement, "AnimatedElement has not been initialized for "
				+ modelOrEditPart);
		Assert
				.isTrue(!specifiedElements.contains(animatedElement),
						"This step has already been defined for model " + modelOrEditPart);
		specifiedElements.add(animatedElement);
		return animatedElement;
	}

	/**
	 * Helper class that moves the figure of one model element along its path of Localizers.
	 */
	public static class AnimatedElement
	{

		/**
		 * Layout listener on the animation layer that captures the figure's bounds for each step.
		 */
		private final AnimatorForMultiple animator;

		private EObject model;
		private EObject topModel;
		/**
		 * Zoom of the viewer when the element was created; stays 0 if no single viewer was found
		 * then and is set by the first prepareForAnimation.
		 */
		private double initialZoomLevel;
		/**
		 * One Localizer per step, in step order.
		 */
		private final ArrayList<Localizer> path;
		public EditPartViewer viewer;
		public IFigure figure;
		/**
		 * Parent and bounds from before the move to the animation layer, restored in
		 * animationDone.
		 */
		public IFigure originalParent;
		public Rectangle originalBounds;
		public IFigure layer;
		public double currentZoomLevel;
		/**
		 * True only between a successful prepareForAnimation and animationDone; prepareStep does
		 * nothing while it is false.
		 */
		public boolean canPerform = false;
		/**
		 * Start bounds resolved on the first run and reused on all later runs, undo included, so
		 * later runs keep the same start.
		 */
		private Rectangle cachedFirstBounds;

		/**
		 * @param modelOrEditPart
		 *            EObject or <code>GraphicalEditPart</code> of the animated element
		 * @param viewerOrTop
		 *            top level EObject or <code>EditPartViewer</code> showing the element
		 */
		public AnimatedElement(Object modelOrEditPart, Object viewerOrTop)
		{
			// An edit part is reduced to its model; later lookups go through the viewer's edit
			// part registry.
			if (modelOrEditPart instanceof GraphicalEditPart)
			{
				this.model = (EObject) ((GraphicalEditPart) modelOrEditPart).getModel();
			}
			else if (modelOrEditPart instanceof EObject)
			{
				this.model = (EObject) modelOrEditPart;
			}	
			else
			{
				throw new IllegalArgumentException(
						"AnimatedElement must be initialized with an EObject or GraphicalEditPart!");
			}
			// A top EObject is used to find the viewer again on each run; here the viewer only
			// supplies the initial zoom. The casts require a ScrollingGraphicalViewer with a
			// ScalableFreeformRootEditPart.
			if (viewerOrTop instanceof EObject)
			{
				this.topModel = (EObject) viewerOrTop;
				ScrollingGraphicalViewer viewer = (ScrollingGraphicalViewer) findViewerShowing(topModel);
				if (viewer != null)
				{
					ScalableFreeformRootEditPart root = (ScalableFreeformRootEditPart) viewer
							.getRootEditPart();
					this.initialZoomLevel = root.getZoomManager().getZoom();
				}
			}
			else if (viewerOrTop instanceof EditPartViewer)
			{
				ScrollingGraphicalViewer viewer = (ScrollingGraphicalViewer) viewerOrTop;
				this.topModel = (EObject) viewer.getContents().getModel();
				ScalableFreeformRootEditPart root = (ScalableFreeformRootEditPart) viewer
						.getRootEditPart();
				this.initialZoomLevel = root.getZoomManager().getZoom();
			}
			else
			{
				throw new IllegalArgumentException(
						"AnimatedElement must be initialized with an top level EObject or EditPartViewer!");
			}
			path = new ArrayList<Localizer>();

			animator = new AnimatorForMultiple();
		}

		/**
		 * A null location gives a placeholder with both location and size interpolated; otherwise
		 * the size is the initial one unless a Rectangle supplies it.
		 */
		public void addStep(Object locationObject)
		{
			if (locationObject == null)
			{
				path.add(new Localizer());
			}
			else
			{
				path.add(new Localizer(locationObject));
			}
		}

		/**
		 * A Double scales the initial size, a Dimension fixes it and null leaves it to
		 * interpolation; other types throw.
		 */
		public void addStep(Object locationObject, Object sizeObject)
		{
			if (sizeObject instanceof Double)
			{
				path.add(new Localizer(locationObject, ((Double) sizeObject).doubleValue()));
			}
			else if (sizeObject instanceof Dimension)
			{
				path.add(new Localizer(locationObject, (Dimension) sizeObject));
			}
			else if (sizeObject == null)
			{
				path.add(new Localizer(locationObject, (Dimension) null));
			}
			else
			{
				throw new IllegalArgumentException(
						"Size of a step must be initialized with a Double or a Dimension!");
			}
		}

		public void addPlaceholderStep()
		{
			path.add(new Localizer());
		}

		public void prepareForAnimation()
		{
			// The viewer is looked up anew on each run; if none or several show topModel, the
			// element is skipped.
			viewer = findViewerShowing(topModel);
			if (viewer == null)
			{
				this.canPerform = false;
				return;
			}
			ScalableFreeformRootEditPart root = (ScalableFreeformRootEditPart) viewer
					.getRootEditPart();
			this.currentZoomLevel = root.getZoomManager().getZoom();
			// A zero initial zoom means the constructor found no viewer, so the current zoom
			// becomes the reference.
			if (initialZoomLevel == 0)
				initialZoomLevel = currentZoomLevel;

			figure = ((GraphicalEditPart) viewer.getEditPartRegistry().get(model)).getFigure();
			prepareLocalizers();
			// Any step whose bounds are still unresolved disables this element for the run before
			// its figure is touched.
			for (Localizer localizer : path)
			{
				if (localizer.getActualBounds() == null)
				{
					canPerform = false;
					return;
				}
			}

			// Recorded before layer.add takes the figure out of its parent, so animationDone can
			// put it back.
			originalParent = figure.getParent();
			originalBounds = figure.getBounds().getCopy();

			// On this layer the figure's bounds are layer coordinates, which prepareStep derives
			// from absolute bounds by dividing by the zoom.
			layer = LayerManager.Helper.find(root).getLayer(LayerConstants.SCALABLE_LAYERS);
			layer.addLayoutListener(animator);
			layer.add(figure);

			canPerform = true;
		}

		/**
		 * Resolves every Localizer to absolute bounds: the first and last must be concrete,
		 * concrete ones in between are resolved directly, and each gap of interpolated ones is
		 * filled in evenly spaced steps between its concrete neighbours. Sizes are derived from
		 * the first step's size.
		 */
		private void prepareLocalizers()
		{
			int firstLocPos = getIndexOfNextNotInterpolated(0);
			int lastLocPos = path.size() - 1;
			
			// Also fails when no Localizer is concrete, since the search then returns -1.
			Assert.isTrue(firstLocPos == 0, "First Localizer of " + model + " is interpolated and can not be used as concrete start Localizer!");
			
			// resolve initial start location
			if (cachedFirstBounds == null)
			{
				cachedFirstBounds = path.get(firstLocPos).resolveBounds(viewer, figure.getBounds().getSize());
			}

			// resolve last location for backward, not cached as it might need updated first bounds.
			Rectangle lastLoc = cachedFirstBounds == null ? null : path.get(lastLocPos).resolveBounds(viewer, cachedFirstBounds.getSize());

			// A bound is null when its Localizer needs interpolation or its target was not found;
			// a non-null last bound also means the last Localizer is concrete, so the search below
			// always finds an index.
			if (cachedFirstBounds==null || lastLoc==null)
			{
				throw new IllegalArgumentException(
						"Start or end Localizer can not be found or need interpolation in this animated element: " + model);
			}
			
			// Only the middle indices; the first and last were resolved above.
			int i = 1;
			while (i < lastLocPos)
			{
				Localizer currentLocalizer = path.get(i);
				if (!currentLocalizer.needsInterpolation())
				{
					currentLocalizer.resolveBounds(viewer, cachedFirstBounds.getSize());
					i++;
				}
				else
				{
					// find next Localizer that is not fully interpolated and therefore is at least fixed in the initial
					// position
					int nextDefIndex = getIndexOfNextNotInterpolated(i+1);
					
					// the base Localizer is always not interpolated and therefore fixed in its location and difference
					Localizer base = path.get(i - 1);
					Rectangle start = base.getActualBounds();
					Rectangle end 	= path.get(nextDefIndex).getActualBounds();
				
					// Example: base at index 1 with location (0,0), next concrete Localizer at
					// index 3 with (60,20), i = 2: the gap is 2, scale is 0.5 and locDelta is
					// (30,10), so index 2 gets (30,10).
					double scale = 1.0 / (nextDefIndex -(i-1));
					
					Dimension locDelta 	= end.getLocation().getDifference(start.getLocation()).scale(scale); 
					Dimension sizeDelta = end.getSize().getDifference(start.getSize()).scale(scale); 
					
					while (i < nextDefIndex)
					{
						// resolveBounds first sets whatever part this Localizer defines itself;
						// interpolateBounds then fills only the parts still null from the previous
						// Localizer plus the delta.
						currentLocalizer.resolveBounds(viewer, cachedFirstBounds.getSize());
						currentLocalizer.interpolateBounds(base, locDelta, sizeDelta);
						
						i++;
						
						// The next interpolated Localizer builds on this one, so the deltas add up
						// along the gap.
						base = currentLocalizer;
						currentLocalizer = path.get(i);
					}
				}
			}
		}

		/**
		 * Returns -1 when every Localizer from start on needs interpolation.
		 */
		private int getIndexOfNextNotInterpolated(int start)
		{
			for (int i = start; i <= path.size()-1; i++)
			{
				if (!path.get(i).needsInterpolation())
					return i;
			}
			
			return -1;
		}
		
		/**
		 * Only the first step uses the cached first bounds, rescaled by
		 * currentZoomLevel/initialZoomLevel because they were captured at the initial zoom; later
		 * steps use the bounds resolved for this run.
		 */
		public void prepareStep(int i)
		{
			if (canPerform)
			{
				layer.revalidate();

				Rectangle newBounds;
				
				if (getIndexOfNextNotInterpolated(0) != i)
					newBounds = path.get(i).getActualBounds();
				else
				{
					// first step: cached bounds adjusted to the current zoom level
					
					newBounds = cachedFirstBounds.getCopy();
					newBounds.setLocation(newBounds.getLocation().scale(currentZoomLevel/initialZoomLevel));
				}

				// Absolute locations are divided by the zoom to get layer coordinates, e.g. at
				// zoom 2 (200,100) becomes (100,50); the size is not scaled.
				Point scaledLocation = newBounds.getLocation().scale(1 / currentZoomLevel);
				newBounds.setLocation(scaledLocation);

				figure.setBounds(newBounds);

				MultipleAnimation.hookNeedsCapture(layer, animator);
			}
		}

		/**
		 * Puts the figure back and removes the listener only if it was moved; per-run references
		 * are cleared either way, while path and cachedFirstBounds stay for later runs.
		 */
		public void animationDone()
		{
			if (canPerform)
			{
				originalParent.add(figure);
				figure.setBounds(originalBounds);

				layer.removeLayoutListener(animator);

				this.canPerform = false;
			}
			viewer = null;
			figure = null;
			originalParent = null;
			originalBounds = null;
			layer = null;
			currentZoomLevel = 0;
		}

		/**
		 * Checks the current page of each page book view in the active page and returns a viewer
		 * only when exactly one shows the model; zero or several matches give null. getView(false)
		 * returns null for views not yet restored, so those are skipped.
		 */
		protected static EditPartViewer findViewerShowing(EObject model)
		{
			ArrayList<EditPartViewer> viewers = new ArrayList<EditPartViewer>(); 
			
			IWorkbenchPage activePage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			IViewReference[] viewRefs = activePage.getViewReferences();

			for (IViewReference viewRef : viewRefs)
			{
				IViewPart view = viewRef.getView(false);
				if (view instanceof AbstractPageBookView)
				{
					IPage page = ((AbstractPageBookView)view).getCurrentPage();
					if (page instanceof AbstractMultiViewerPage)
					{
						EditPartViewer viewer = ((AbstractMultiViewerPage) page).getViewer(model);
						if (viewer != null)
							viewers.add(viewer);
					}
				}
			}
			
			if (viewers.size() == 1)
				return viewers.get(0);
			return null;
		}
	}

	/**
	 * Gets an EObject, GraphicalEditPart, Point or Rectangle to resolve a location. If you use a GraphicalEditPart or
	 * an EObject, which needs a viewer, you must call resolveBounds with a valid viewer before you use it.
	 */
	public static class Localizer
	{

		private EObject targetModel;

		private Point absoluteLocation;
		/**
		 * A factor of 0 or more scales the initial size; -1 means absoluteSize is used, and -1
		 * with a null absoluteSize marks the size as interpolated.
		 */
		private double sizeFactor;
		private Dimension absoluteSize;

		/**
		 * Results of resolving; getActualBounds needs both to be set.
		 */
		public Point actualLocation;
		public Dimension actualSize;

		/**
		 * A Rectangle fixes location and size; a model, edit part or Point fixes the location with
		 * factor 1.0; null keeps factor 1.0 but leaves the location to interpolation.
		 */
		public Localizer(Object object)
		{
			if (object instanceof Rectangle)
			{
				Rectangle bounds = (Rectangle) object;
				absoluteLocation = bounds.getLocation();
				absoluteSize = bounds.getSize();
				sizeFactor = -1.0;
			}
			else if (object instanceof EObject)
			{
				targetModel = (EObject) object;
				sizeFactor = 1.0;
			}
			else if (object instanceof GraphicalEditPart)
			{
				targetModel = (EObject) ((GraphicalEditPart) object).getModel();
				sizeFactor = 1.0;
			}
			else if (object instanceof Point)
			{
				absoluteLocation = (Point) object;
				sizeFactor = 1.0;
			}
			else if (object == null)
			{
				sizeFactor = 1.0;
			}
			else
			{
				throw new IllegalArgumentException(
						"Localizers must be defined by EObject, GraphicalEditPart, Point or Rectangle!");
			}
		}

		/**
		 * A null size marks the size as interpolated.
		 */
		public Localizer(Object object, Dimension size)
		{
			if (object instanceof EObject)
			{
				targetModel = (EObject) object;
			}
			else if (object instanceof GraphicalEditPart)
			{
				targetModel = (EObject) ((GraphicalEditPart) object).getModel();
			}
			else if (object instanceof Point)
			{
				absoluteLocation = (Point) object;
			}
			else if (object != null)
			{
				throw new IllegalArgumentException(
						"Localizer must be defined by EObject, GraphicalEditPart or Point!");
			}
			absoluteSize = size;
			sizeFactor = -1.0;
		}

		public Localizer(Object object, double sizeFactor)
		{
			this.sizeFactor = sizeFactor;
			if (object instanceof EObject)
			{
				targetModel = (EObject) object;
			}
			else if (object instanceof GraphicalEditPart)
			{
				targetModel = (EObject) ((GraphicalEditPart) object).getModel();
			}
			else if (object instanceof Point)
			{
				absoluteLocation = (Point) object;
			}
			else if (object != null)
			{
				throw new IllegalArgumentException(
						"Localizer must be defined by EObject, GraphicalEditPart or Point!");
			}
		}

		/**
		 * Placeholder with both location and size interpolated.
		 */
		public Localizer()
		{
			this((Object) null, (Dimension) null);
		}

		public Rectangle getActualBounds()
		{
			if (actualLocation != null && actualSize != null)
				return new Rectangle(actualLocation, actualSize);
			return null;
		}

		public Rectangle resolveBounds(EditPartViewer viewer, Dimension initialDim)
		{
			Assert.isTrue(viewer!=null && initialDim!=null, "Localizer needs viewer and initial dimension to resolve!");

			resolveLocation(viewer);
			resolveSize(initialDim);

			return getActualBounds();
		}

		/**
		 * If the target has no edit part in this viewer, actualLocation is left as it was;
		 * otherwise the figure's location is translated to absolute coordinates.
		 */
		private void resolveLocation(EditPartViewer viewer)
		{
			if (targetModel != null)
			{
				GraphicalEditPart targetEditPart = (GraphicalEditPart) viewer.getEditPartRegistry()
						.get(targetModel);
				if (targetEditPart == null)
					return;

				IFigure targetFigure = targetEditPart.getFigure();
				actualLocation = targetFigure.getBounds().getLocation();
				targetFigure.translateToAbsolute(actualLocation);
			}
			else
			{
				actualLocation = absoluteLocation;
			}
		}

		/**
		 * Example: an initial 80x40 with factor 1.5 gives 120x60; a negative factor takes
		 * absoluteSize, which may be null.
		 */
		private void resolveSize(Dimension initialDim)
		{
			if (sizeFactor >= 0)
			{
				actualSize = initialDim.getScaled(sizeFactor);
			}
			else
			{
				actualSize = absoluteSize;
			}
		}

		public boolean needsInterpolation()
		{
			boolean locationInterpolated = absoluteLocation == null && targetModel == null;
			boolean sizeInterpolated = absoluteSize == null && sizeFactor == -1.0;
			
			return locationInterpolated || sizeInterpolated;
		}

		/**
		 * Fills only the parts still null: location is the base location plus locDelta, size is
		 * the base size enlarged by sizeDelta, so base must have both.
		 */
		public Rectangle interpolateBounds(Localizer base, Dimension locDelta, Dimension sizeDelta)
		{
	        if (actualLocation == null)
	            actualLocation = base.actualLocation.getTranslated(locDelta);
	        
	        if (actualSize == null)
	            actualSize = base.actualSize.getExpanded(sizeDelta);
	        
	        return getActualBounds();
		}
	}

}
