/*
 * Draws a net place as a 30-pixel circle holding its tokens, with a blue mapping number to its
 * right. setTokens rebuilds the token display inside tokenFigure. validate then fixes the figure's
 * size from getPreferredSize and places the circle, the label and the token box with XYLayout
 * rectangles. The inner EllipseFigure creates twelve ONAnchor objects on the circle rim and puts
 * each one into both the incoming and the outgoing list. The public anchor lookups return
 * whichever of these, or the circle's EllipseAnchor, lies nearest a given point.
 */
package calnolia.objectnetview.figures;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.Ellipse;
import org.eclipse.draw2d.EllipseAnchor;
import org.eclipse.draw2d.FlowLayout;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Color;

import calnolia.objectnetview.anchors.ONAnchor;

/**
 * Eine Figure für die Darstellung einer Object Petri Net-Stelle.
 * 
 */
public class ONPlaceFigure extends AbstractONNodeFigure
{
	/**
	 * Diameter in pixels of each small dot drawn for one to three tokens.
	 */
	private final int tokenSize = 6;
	/**
	 * Diameter of the single large dot used for every other count, including negative ones, with
	 * the count written inside it.
	 */
	private final int hugeTokenSize = 20;
	/**
	 * Horizontal margin added to the count text's width. If the sum exceeds hugeTokenSize, the
	 * text is shortened.
	 */
	private final int tokenPad = 4;
	/**
	 * Diameter of the place circle, the figure's preferred height, the base of its preferred width
	 * and twice the radius of the anchor ring.
	 */
	public static final int eSize = 30; 
	
	private final Color tokenColor = ColorConstants.black;
	private final Color tokenLabelColor = ColorConstants.white;
	
	/**
	 * Two separate EllipseAnchor objects on the same circle. Each serves as the fallback candidate
	 * in the matching nearest-anchor lookup.
	 */
	protected EllipseAnchor incomingCBConnectionAnchor;		
	protected EllipseAnchor outgoingCBConnectionAnchor;
	protected FlowLayout layout;	
	
	/**
	 * createAnchors adds the same twelve ONAnchor objects to both lists, so index i in either list
	 * is the same anchor.
	 */
	protected List<ONAnchor> incomingConnectionAnchors = new ArrayList<ONAnchor>();
	protected List<ONAnchor> outgoingConnectionAnchors = new ArrayList<ONAnchor>();
	private int tokens = 0;


	/**
	 * The circle child. Anchors are attached to it, and it must be assigned before createAnchors
	 * runs, because EllipseFigure.createAnchors reads this field.
	 */
	private EllipseFigure e;
	/**
	 * Holds the token dots or the count label. Each setTokens call empties and refills it, and
	 * validate centres it in the circle.
	 */
	private RectangleFigure tokenFigure;
	
	/**
	 * Erzeugt eine neue ONPlaceFigure.
	 */
	public ONPlaceFigure()
	{
		// XYLayout lets validate place each child by an explicit rectangle relative to this
		// figure.
		this.setLayoutManager(new XYLayout());

		this.setOutline(false);
		this.setFill(false);

		
		e = new EllipseFigure();
		e.setSize(eSize, eSize);
		e.setBackgroundColor(ColorConstants.white);
		e.setOpaque(false);
		
		incomingCBConnectionAnchor = new EllipseAnchor(e);
		outgoingCBConnectionAnchor = new EllipseAnchor(e);
		createAnchors();
		
		this.add(e);
		
		// Must exist before the first layout, because getPreferredSize reads its width and the
		// inherited setMappingNr writes its text.
		mappingLabel = new Label("");
		mappingLabel.setForegroundColor(ColorConstants.blue);
		this.add(mappingLabel);
	
		tokenFigure = new RectangleFigure();
		tokenFigure.setLayoutManager(new XYLayout());
		tokenFigure.setOutline(false);
		tokenFigure.setMaximumSize(new Dimension(27, 27));
		this.add(tokenFigure);
		
	}
	
	/**
	 * A width and height of -1 in an XYLayout constraint make the layout use the child's preferred
	 * size, so the dot sits at the box's top-left corner.
	 */
	private void addOneToken()
	{
			Ellipse token1 = new Ellipse();
			token1.setSize(tokenSize, tokenSize);
			token1.setBackgroundColor(tokenColor);
			tokenFigure.add(token1);
			
			tokenFigure.getLayoutManager().setConstraint(token1, new Rectangle(
					0,
					0,
					-1,
					-1
				));
	}
	/**
	 * Two 6-pixel dots at x 0 and x 10, leaving a 4-pixel gap between them.
	 */
	private void addTwoTokens()
	{
			Ellipse token1 = new Ellipse();
			token1.setSize(tokenSize, tokenSize);
			token1.setBackgroundColor(tokenColor);
			tokenFigure.add(token1);

			Ellipse token2 = new Ellipse();
			token2.setSize(tokenSize, tokenSize);
			token2.setBackgroundColor(tokenColor);
			tokenFigure.add(token2);

			tokenFigure.getLayoutManager().setConstraint(token1, new Rectangle(
					0,
					0,
					-1,
					-1
				));		
			tokenFigure.getLayoutManager().setConstraint(token2, new Rectangle(
					10,
					0,
					-1,
					-1
				));
	}
	/**
	 * Two dots on top at x 0 and x 10, and a third at (5,5) centred below and between them.
	 */
	private void addThreeTokens()
	{
			Ellipse token1 = new Ellipse();
			token1.setSize(tokenSize, tokenSize);
			token1.setBackgroundColor(tokenColor);
			tokenFigure.add(token1);

			Ellipse token2 = new Ellipse();
			token2.setSize(tokenSize, tokenSize);
			token2.setBackgroundColor(tokenColor);
			tokenFigure.add(token2);

			Ellipse token3 = new Ellipse();
			token3.setSize(tokenSize, tokenSize);
			token3.setBackgroundColor(tokenColor);
			tokenFigure.add(token3);

			tokenFigure.getLayoutManager().setConstraint(token1, new Rectangle(
					0,
					0,
					-1,
					-1
				));		
			tokenFigure.getLayoutManager().setConstraint(token2, new Rectangle(
					10,
					0,
					-1,
					-1
				));
			tokenFigure.getLayoutManager().setConstraint(token3, new Rectangle(
					5,
					5,
					-1,
					-1
				));
	}
	
	/**
	 * Previous dots and the tooltip are cleared first, so repeated calls never pile up children. A
	 * count of 0 leaves the box empty.
	 */
	public void setTokens(int tokens)
	{
		this.tokens = tokens;
		tokenFigure.removeAll();
		this.setToolTip(null);
		switch (tokens)
		{
		case 0:
		{
			break;
		}
		case 1:
		{
			addOneToken();			
			break;
		}
		case 2:
		{
			addTwoTokens();			
			break;
		}
		case 3:
		{
			addThreeTokens();			
			break;
		}
		// If the text plus the margin is wider than the dot, the full count goes into the tooltip.
		// The text is then cut from the end while it is longer than two characters and still too
		// wide. Its last two characters are then replaced by "..". For example, if "12345" fits
		// once cut to "123", it shows as "1..".
		default:
		{
			String str = String.valueOf(tokens);
			Ellipse token = new Ellipse();
			token.setSize(hugeTokenSize, hugeTokenSize);
			token.setBackgroundColor(tokenColor);
			tokenFigure.add(token);
			tokenFigure.getLayoutManager().setConstraint(token, new Rectangle(
					0,
					0,
					-1,
					-1
				));
			Label tokenLabel = new Label(str);
			tokenLabel.setForegroundColor(tokenLabelColor);
			tokenFigure.add(tokenLabel);
			if (tokenLabel.getTextBounds().width + tokenPad > hugeTokenSize)
			{
				this.setToolTip(new Label("Tokenanzahl: " + str));
				while
				(
					(tokenLabel.getText().length() > 2) &&
					(tokenLabel.getTextBounds().width + tokenPad > hugeTokenSize)
				)
				{
						tokenLabel.setText(tokenLabel.getText().substring(0, tokenLabel.getText().length() - 1));
				}
				tokenLabel.setText(tokenLabel.getText().substring(0, tokenLabel.getText().length() - 2));
				tokenLabel.setText(tokenLabel.getText() + "..");
			}
			else
			{
				this.setToolTip(null);
			}
			// Centres the text in the 20-pixel dot. Text 12 wide and 14 high gets the position (4,
			// 3).
			tokenFigure.getLayoutManager().setConstraint(tokenLabel, new Rectangle(
					(hugeTokenSize - tokenLabel.getTextBounds().width) / 2,
					(hugeTokenSize - tokenLabel.getTextBounds().height) / 2,
					-1,
					-1
				));
		}
		}
	}

	public int getTokens()
	{
		return tokens;
	}
	
	/**
	 * Locks the minimum, maximum and preferred size to the computed preferred size, then sets the
	 * child constraints before super.validate lays the children out. If tokenFigure is 16 pixels
	 * wide, its x is (30-16)/2 = 7.
	 */
	@Override
	public void validate()
	{
		Dimension d = getPreferredSize(-1, -1);
		this.setMaximumSize(d);
		this.setMinimumSize(d);
		this.setPreferredSize(d);
		this.setOutline(false);
		
		getLayoutManager().setConstraint(e, new Rectangle
		(
			0,
			0,
			eSize,
			eSize
		));
		
		// The mapping number starts 3 pixels right of the circle and 1 pixel down, matching the
		// extra 3 pixels in getPreferredSize.
		getLayoutManager().setConstraint(mappingLabel, new Rectangle
		(
			eSize + 3,
			1,
			-1,
			-1
		));			

		getLayoutManager().setConstraint(tokenFigure, new Rectangle
		(
			(eSize - tokenFigure.getPreferredSize().width) / 2,
			(eSize - tokenFigure.getPreferredSize().height) / 2,
			-1,
			-1
		));			

		super.validate();
	}

	public EllipseAnchor getSourceCBConnectionAnchor()
	{
		return outgoingCBConnectionAnchor;
	}

	public EllipseAnchor getTargetCBConnectionAnchor()
	{
		return incomingCBConnectionAnchor;
	}
	
	/**
	 * Child bounds are relative to this figure, so the rectangles set in validate are offsets from
	 * its top-left corner.
	 */
	protected boolean useLocalCoordinates()
	{
		return true;
	}
		
	/**
	 * Ignores the hints and returns the preferred size, so the figure never shrinks below the
	 * circle plus the label.
	 */
	public Dimension getMinimumSize(int wHint, int hHint)
	{
		return getPreferredSize();
	}
	
	/**
	 * Ignores the hints. The width grows by the label's current width plus 3 only when that width
	 * is above zero, so a label 10 wide gives 43 by 30. The label's width comes from an earlier
	 * layout.
	 */
	@Override
	public Dimension getPreferredSize(int wHint, int hHint)
	{
		if (mappingLabel.getSize().width > 0)
		{
			return new Dimension(eSize + mappingLabel.getSize().width + 3, eSize);
		}
		return new Dimension(eSize, eSize);
	}

	protected void createAnchors()
	{
		e.createAnchors();
	}
	
	protected void refreshAnchors()
	{
		e.refreshAnchors();
	}	
	
	/**
	 * Returns the field itself, not a copy, and it holds the same anchors as the target list.
	 */
	public List<ONAnchor> getSourceConnectionAnchors()
	{
		return outgoingConnectionAnchors;
	}

	public List<ONAnchor> getTargetConnectionAnchors()
	{
		return incomingConnectionAnchors;
	}	
		
	/**
	 * Berechnet den zum Punkt nächstgelegenen ausgehenden Anchor
	 * und übergibt ihn als ConnectionAnchor.
	 * 
	 * @param mousePoint Punkt
	 * @return nächstgelegener ConnectionAnchor
	 */
	public ConnectionAnchor getSourceConnectionAnchorAt(Point mousePoint)
	{
		return getClosestConnectionAnchorAt(mousePoint, getSourceConnectionAnchors(), getSourceCBConnectionAnchor());
	}
	
	/**
	 * Berechnet den zum Punkt nächstgelegenen eingehenden Anchor
	 * und übergibt ihn als ConnectionAnchor.
	 *
	 * @param mousePoint Punkt
	 * @return nächstgelegener ConnectionAnchor
	 */
	public ConnectionAnchor getTargetConnectionAnchorAt(Point mousePoint)
	{		
		return getClosestConnectionAnchorAt(mousePoint, getTargetConnectionAnchors(), getTargetCBConnectionAnchor());
	}

	/**
	 * 
	 * @param p Punkt
	 * @param connectionAnchors Liste der fuer den Punkt zu pruefenden Anchors
	 * @param cba der CenterBase-Anchor.
	 * @return ONAnchor oder cba, je nach dem, welches dem Punkt am nähesten ist
	 */
	private static ConnectionAnchor getClosestConnectionAnchorAt(Point p, List<ONAnchor> connectionAnchors, EllipseAnchor cba) 	
	{		
		Object o = null;
		long min = Long.MAX_VALUE;
		int anz_Anchors = connectionAnchors.size();
		Point p2 = new Point(0,0);
		for (int i = 0; i < anz_Anchors; i++)
		{
			ONAnchor a = connectionAnchors.get(i);
			p2 = a.getLocation(null);

			{
				long d = p.getDistance2(p2);
				if (d < min)
				{
					min = d;
					o = a;
				}
			}
		}

		{
			// The EllipseAnchor's reference point is the circle's centre, so the centre competes
			// with the rim anchors.
			p2 = cba.getReferencePoint();
			long d = p.getDistance2(p2);
			if (d < min)
			{
				min = d;
				o = cba;
			}
		}
		return (ConnectionAnchor) o;
	}
	

	/**
	 * Circle child that fills with its background colour and owns the twelve rim anchors of its
	 * enclosing place figure.
	 */
	protected class EllipseFigure extends Ellipse
	{
				
		public EllipseFigure()
		{			
			StackLayout l = new StackLayout();
			this.setLayoutManager(l);
			this.setFill(true);
		}

		/**
		 * Builds twelve points on a circle of radius 15 at 0, 90, 180 and 270 degrees and every 30
		 * degrees between them. Each point is shifted by the centre (15,15), and the double
		 * coordinates are truncated to int. For example, index 4 at 30 degrees gives (12, 7),
		 * which becomes (27, 22). Because y grows downward, index 1 at 90 degrees lands at the
		 * bottom, (15, 30).
		 */
		protected void createAnchors()
		{			
			Point connectionPoints[] = new Point[12];
		
			Point relativerMittelPunkt = new Point(ONPlaceFigure.eSize / 2, ONPlaceFigure.eSize / 2);
		
			connectionPoints[0] = 	new Point( ONPlaceFigure.eSize / 2.0 * Math.cos(Math.PI * 0),
											   ONPlaceFigure.eSize / 2.0 * Math.sin(Math.PI * 0));
		
			connectionPoints[1] =	new Point( ONPlaceFigure.eSize / 2.0 * Math.cos(Math.PI * 1 / 2),
					                           ONPlaceFigure.eSize / 2.0 * Math.sin(Math.PI * 1 / 2));
		
			connectionPoints[2] = 	new Point( ONPlaceFigure.eSize / 2.0 * Math.cos(Math.PI * 2 / 2),
											   ONPlaceFigure.eSize / 2.0 * Math.sin(Math.PI * 2 / 2));
		
			connectionPoints[3] =	new Point( ONPlaceFigure.eSize / 2.0 * Math.cos(Math.PI * 3 / 2),
											   ONPlaceFigure.eSize / 2.0 * Math.sin(Math.PI * 3 / 2));
		
			connectionPoints[4] =	new Point( ONPlaceFigure.eSize / 2.0 * Math.cos(Math.PI * 1 / 6),
											   ONPlaceFigure.eSize / 2.0 * Math.sin(Math.PI * 1 / 6));
		
			connectionPoints[5] =	new Point( ONPlaceFigure.eSize / 2.0 * Math.cos(Math.PI * 2 / 6),
											   ONPlaceFigure.eSize / 2.0 * Math.sin(Math.PI * 2 / 6));
		
			connectionPoints[6] =	new Point( ONPlaceFigure.eSize / 2.0 * Math.cos(Math.PI * 4 / 6),
					                           ONPlaceFigure.eSize / 2.0 * Math.sin(Math.PI * 4 / 6));
		
			connectionPoints[7] =	new Point( ONPlaceFigure.eSize / 2.0 * Math.cos(Math.PI * 5 / 6),
											   ONPlaceFigure.eSize / 2.0 * Math.sin(Math.PI * 5 / 6));
		
			connectionPoints[8] =	new Point( ONPlaceFigure.eSize / 2.0 * Math.cos(Math.PI * 7 / 6),
											   ONPlaceFigure.eSize / 2.0 * Math.sin(Math.PI * 7 / 6));
		
			connectionPoints[9] =	new Point( ONPlaceFigure.eSize / 2.0 * Math.cos(Math.PI * 8 / 6),
											   ONPlaceFigure.eSize / 2.0 * Math.sin(Math.PI * 8 / 6));
		
			connectionPoints[10] = 	new Point( ONPlaceFigure.eSize / 2.0 * Math.cos(Math.PI * 10 / 6),
											   ONPlaceFigure.eSize / 2.0 * Math.sin(Math.PI * 10 / 6));
		
			connectionPoints[11] =	new Point( ONPlaceFigure.eSize / 2.0 * Math.cos(Math.PI * 11 / 6),
					                           ONPlaceFigure.eSize / 2.0 * Math.sin(Math.PI * 11 / 6));
			
			ONAnchor tempA;
			for (int i = 0; i < 12; i++)
			{					
				// Each anchor gets its index as id and goes into both lists, so a second call
				// would add twelve more anchors to each list.
				tempA = new ONAnchor(ONPlaceFigure.this.e);
				tempA.setRelativeDist(relativerMittelPunkt.getTranslated(connectionPoints[i]));
				tempA.setId(i);
		
				ONPlaceFigure.this.incomingConnectionAnchors.add(tempA);
				ONPlaceFigure.this.outgoingConnectionAnchors.add(tempA);
			}
		}

		/**
		 * Recomputes the same offsets and writes them into the anchors at indices 0 to 11. This
		 * needs createAnchors to have run first. Because both lists hold the same objects, each
		 * anchor receives the value twice.
		 */
		protected void refreshAnchors()
		{			
			Point connectionPoints[] = new Point[12];
		
			Point relativerMittelPunkt = new Point(ONPlaceFigure.eSize / 2, ONPlaceFigure.eSize / 2);
		
			connectionPoints[0] = 	new Point( ONPlaceFigure.eSize / 2.0 * Math.cos(Math.PI * 0),
											   ONPlaceFigure.eSize / 2.0 * Math.sin(Math.PI * 0));
		
			connectionPoints[1] =	new Point( ONPlaceFigure.eSize / 2.0 * Math.cos(Math.PI * 1 / 2),
					                           ONPlaceFigure.eSize / 2.0 * Math.sin(Math.PI * 1 / 2));
		
			connectionPoints[2] = 	new Point( ONPlaceFigure.eSize / 2.0 * Math.cos(Math.PI * 2 / 2),
											   ONPlaceFigure.eSize / 2.0 * Math.sin(Math.PI * 2 / 2));
		
			connectionPoints[3] =	new Point( ONPlaceFigure.eSize / 2.0 * Math.cos(Math.PI * 3 / 2),
											   ONPlaceFigure.eSize / 2.0 * Math.sin(Math.PI * 3 / 2));
		
			connectionPoints[4] =	new Point( ONPlaceFigure.eSize / 2.0 * Math.cos(Math.PI * 1 / 6),
											   ONPlaceFigure.eSize / 2.0 * Math.sin(Math.PI * 1 / 6));
		
			connectionPoints[5] =	new Point( ONPlaceFigure.eSize / 2.0 * Math.cos(Math.PI * 2 / 6),
											   ONPlaceFigure.eSize / 2.0 * Math.sin(Math.PI * 2 / 6));
		
			connectionPoints[6] =	new Point( ONPlaceFigure.eSize / 2.0 * Math.cos(Math.PI * 4 / 6),
					                           ONPlaceFigure.eSize / 2.0 * Math.sin(Math.PI * 4 / 6));
		
			connectionPoints[7] =	new Point( ONPlaceFigure.eSize / 2.0 * Math.cos(Math.PI * 5 / 6),
											   ONPlaceFigure.eSize / 2.0 * Math.sin(Math.PI * 5 / 6));
		
			connectionPoints[8] =	new Point( ONPlaceFigure.eSize / 2.0 * Math.cos(Math.PI * 7 / 6),
											   ONPlaceFigure.eSize / 2.0 * Math.sin(Math.PI * 7 / 6));
		
			connectionPoints[9] =	new Point( ONPlaceFigure.eSize / 2.0 * Math.cos(Math.PI * 8 / 6),
											   ONPlaceFigure.eSize / 2.0 * Math.sin(Math.PI * 8 / 6));
		
			connectionPoints[10] = 	new Point( ONPlaceFigure.eSize / 2.0 * Math.cos(Math.PI * 10 / 6),
											   ONPlaceFigure.eSize / 2.0 * Math.sin(Math.PI * 10 / 6));
		
			connectionPoints[11] =	new Point( ONPlaceFigure.eSize / 2.0 * Math.cos(Math.PI * 11 / 6),
					                           ONPlaceFigure.eSize / 2.0 * Math.sin(Math.PI * 11 / 6));
			
			for (int i = 0; i < 12; i++)
			{					
				ONPlaceFigure.this.incomingConnectionAnchors.get(i).setRelativeDist(relativerMittelPunkt.getTranslated(connectionPoints[i]));
				ONPlaceFigure.this.outgoingConnectionAnchors.get(i).setRelativeDist(relativerMittelPunkt.getTranslated(connectionPoints[i]));	
			}
		}
	}
}
