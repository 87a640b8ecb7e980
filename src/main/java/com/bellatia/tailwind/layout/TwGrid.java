package com.bellatia.tailwind.layout;

import com.bellatia.tailwind.TailwindComponent;

/**
 * A responsive grid layout component.
 *
 * <p>Usage:
 * <pre>
 * TwGrid grid = new TwGrid()
 *     .setCols(1)
 *     .setSmCols(2)
 *     .setMdCols(3)
 *     .setLgCols(4)
 *     .setGap("4");
 * grid.addElement(new TwCard());
 * grid.addElement(new TwCard());
 * grid.addElement(new TwCard());
 * grid.addElement(new TwCard());
 * </pre>
 */
public class TwGrid extends TailwindComponent<TwGrid> {

    /**
     * Zero for a breakpoint means no class for that breakpoint, so it keeps the next smaller
     * setting.
     */
    private int cols = 1;
    private int smCols = 0;
    private int mdCols = 0;
    private int lgCols = 0;
    private int xlCols = 0;
    private String gap = "4";
    private String gapX;
    private String gapY;

    /**
     * Creates a new grid with default 1 column and gap-4.
     */
    public TwGrid() {
        super("div", "Grid");
        // "grid" is added once here and matches none of the prefixes applyClasses removes, so it
        // survives every rebuild.
        addClass("grid");
        applyClasses();
    }

    /**
     * Creates a grid with specified columns.
     *
     * @param cols Number of columns
     */
    public TwGrid(int cols) {
        this();
        this.cols = cols;
        applyClasses();
    }

    /**
     * Sets the default number of columns.
     *
     * @param cols Number of columns, clamped to 1-12
     */
    @Override
    public TwGrid setCols(int cols) {
        // Clamped to the range 1 to 12; for example, 0 becomes 1 and 20 becomes 12.
        this.cols = Math.max(1, Math.min(12, cols));
        applyClasses();
        return self();
    }

    /**
     * Gets the number of columns.
     *
     * @return Number of columns
     */
    public int getCols() {
        return cols;
    }

    /**
     * Sets columns at sm breakpoint (640px+).
     *
     * @param cols Number of columns
     */
    public TwGrid setSmCols(int cols) {
        this.smCols = cols;
        applyClasses();
        return self();
    }

    /**
     * Sets columns at md breakpoint (768px+).
     *
     * @param cols Number of columns
     */
    public TwGrid setMdCols(int cols) {
        this.mdCols = cols;
        applyClasses();
        return self();
    }

    /**
     * Sets columns at lg breakpoint (1024px+).
     *
     * @param cols Number of columns
     */
    public TwGrid setLgCols(int cols) {
        this.lgCols = cols;
        applyClasses();
        return self();
    }

    /**
     * Sets columns at xl breakpoint (1280px+).
     *
     * @param cols Number of columns
     */
    public TwGrid setXlCols(int cols) {
        this.xlCols = cols;
        applyClasses();
        return self();
    }

    /**
     * Sets the gap between grid items.
     *
     * @param gap Gap value (0, 1, 2, 3, 4, 5, 6, 8, etc.)
     */
    @Override
    public TwGrid setGap(String gap) {
        this.gap = gap;
        // A uniform gap clears the per-axis gaps, because they would otherwise take precedence in
        // applyClasses.
        this.gapX = null;
        this.gapY = null;
        applyClasses();
        return self();
    }

    /**
     * Gets the gap value.
     *
     * @return Gap setting
     */
    public String getGap() {
        return gap;
    }

    /**
     * Sets the horizontal gap between grid items.
     *
     * @param gapX Gap value
     */
    public TwGrid setGapX(String gapX) {
        this.gapX = gapX;
        applyClasses();
        return self();
    }

    /**
     * Sets the vertical gap between grid items.
     *
     * @param gapY Gap value
     */
    public TwGrid setGapY(String gapY) {
        this.gapY = gapY;
        applyClasses();
        return self();
    }

    /**
     * Rebuilds column and gap classes. Example: cols 1, smCols 2, mdCols 3 and the default gap
     * give "grid-cols-1 sm:grid-cols-2 md:grid-cols-3 gap-4".
     */
    private void applyClasses() {
        // Remove old grid-cols and gap classes
        removeClassesWithPrefix("grid-cols-");
        // Breakpoint-prefixed classes do not start with "grid-cols-", so each one needs its own
        // removal.
        removeClassesWithPrefix("sm:grid-cols-");
        removeClassesWithPrefix("md:grid-cols-");
        removeClassesWithPrefix("lg:grid-cols-");
        removeClassesWithPrefix("xl:grid-cols-");
        // This prefix also covers gap-x- and gap-y-.
        removeClassesWithPrefix("gap-");

        StringBuilder classes = new StringBuilder();

        // Base columns
        classes.append("grid-cols-").append(cols).append(" ");

        // Responsive columns
        if (smCols > 0) classes.append("sm:grid-cols-").append(smCols).append(" ");
        if (mdCols > 0) classes.append("md:grid-cols-").append(mdCols).append(" ");
        if (lgCols > 0) classes.append("lg:grid-cols-").append(lgCols).append(" ");
        if (xlCols > 0) classes.append("xl:grid-cols-").append(xlCols).append(" ");

        // Gap
        if (gapX != null && gapY != null) {
            classes.append("gap-x-").append(gapX).append(" ");
            classes.append("gap-y-").append(gapY);
        } else if (gapX != null) {
            // The other axis keeps the uniform gap.
            classes.append("gap-x-").append(gapX);
            if (gap != null) classes.append(" gap-y-").append(gap);
        } else if (gapY != null) {
            classes.append("gap-y-").append(gapY);
            if (gap != null) classes.append(" gap-x-").append(gap);
        } else if (gap != null) {
            classes.append("gap-").append(gap);
        }

        addClass(classes.toString().trim());
    }
}
