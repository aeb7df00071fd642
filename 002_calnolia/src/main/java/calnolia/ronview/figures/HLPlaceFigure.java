/*
 * Draws a place as a rounded rectangle, centred at the top, with a name label under it, inside an
 * outline-less container that uses an XY layout. Token figures go into the rounded rectangle,
 * which grows to fit them in a grid. validate centres both parts again whenever the name or the
 * tokens change. Connections attach to the rounded rectangle through a chopbox anchor, not to the
 * whole figure.
 */
package calnolia.ronview.figures;

import org.eclipse.draw2d.ChopboxAnchor;
import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.RoundedRectangle;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

public class HLPlaceFigure extends RectangleFigure {
	public static final int MIN_D = 36; // minimum diameter of the ellipse

	public static final int TOKEN_DISTANCE = 4;

	protected Label label;

	protected XYLayout layout = new XYLayout();

	private RoundedRectangle ellipse;

	private ConnectionAnchor connectionAnchor;

	public HLPlaceFigure() {

		setLayoutManager(layout);
		setOutline(false);
		ellipse = new RoundedRectangle() {
			// Local coordinates let token locations be given relative to the rounded rectangle's
			// top-left corner.
			protected boolean useLocalCoordinates() {
				return true;
			}
		};
		ellipse.setSize(MIN_D, MIN_D);
		connectionAnchor = new ChopboxAnchor(ellipse);
		label = new Label("  ");
		add(ellipse);
		add(label);

	}

	/**
	 * 
	 * @param name
	 */
	public void setName(String name) {
		if (name == null)
			label.setText("  ");
		else
			label.setText(' ' + name + ' ');
		validate();
	}

	/**
	 * 
	 * @param figure
	 * @param index
	 * @param children
	 */
	public void addToE(IFigure figure, int index, int children) {
		// bad heuristic for computing number of
		// columns and rows
		int nbOfColumns = (int) Math.ceil(Math.sqrt(children));
		// For example, 5 tokens give ceil(sqrt 5) = 3 columns and ceil(5/3) = 2 rows.
		int nbOfRows = (int) Math.ceil(Double.valueOf(children) / nbOfColumns);

		// single child size
		int wToken = figure.getSize().width;
		int hToken = figure.getSize().height;

		// ellipse size
		int wPlace = wToken * nbOfColumns + (nbOfColumns + 1) * TOKEN_DISTANCE;
		// With 10x10 tokens, 3 columns and 2 rows, the width is 30+16 = 46 and the height is 20+12
		// = 32; the height is then raised to MIN_D, giving 46x36.
		int hPlace = hToken * nbOfRows + (nbOfRows + 1) * TOKEN_DISTANCE;

		// resizing
		wPlace = Math.max(wPlace, MIN_D);
		hPlace = Math.max(hPlace, MIN_D);
		ellipse.setSize(wPlace, hPlace);

		// placing the child
		int r = index / nbOfColumns;
		int c = index % nbOfColumns;
		// Token index 4 with 3 columns lands in row 1, column 1, at (10+8, 10+8) = (18, 18).
		Point location = new Point(c * wToken + (c + 1) * TOKEN_DISTANCE, r
				* hToken + (r + 1) * TOKEN_DISTANCE);

		figure.setLocation(location);

		// The index must not exceed the rounded rectangle's current child count, or draw2d throws.
		ellipse.add(figure, index); // adding to E
		ellipse.validate();
	}

	public void removeAllChildrenFromE() {
		ellipse.removeAll();
	}

	/**
	 * 
	 * @param figure
	 */
	public void removeChildFromE(IFigure figure) {
		ellipse.remove(figure);
	}

	/**
	 * centers the ellipse at the top and the label below it
	 */
	@Override
	public void validate() {
		// A width and height of -1 let the XY layout use each part's preferred size; the label
		// sits 5 pixels below the rounded rectangle.
		layout.setConstraint(ellipse, new Rectangle(
				(getSize().width - ellipse.getSize().width) / 2, 1, -1, -1));
		layout
				.setConstraint(
						label,
						new Rectangle((getSize().width - label.getSize().width)
								/ 2, ellipse.getSize().height + 5, -1, -1));
		super.validate();
	}

	@Override
	protected boolean useLocalCoordinates() {
		return true;
	}

	@Override
	public Dimension getMinimumSize(int wHint, int hHint) {
		// The minimum equals the preferred size, so the figure never shrinks below its content.
		return getPreferredSize();
	}

	/**
	 * compute the preferred size.
	 * 
	 */
	@Override
	public Dimension getPreferredSize(int wHint, int hHint) {
		int width = Math.max(ellipse.getSize().width, label.getSize().width);
		int height = ellipse.getSize().height + label.getSize().height + 5;

		return new Dimension(width, height);
	}

	public ConnectionAnchor getConnectionAnchor() {
		return connectionAnchor;
	}



}
