package com.bellatia.tailwind.display;

import com.bellatia.html.elements.Table;
import com.bellatia.html.elements.Tbody;
import com.bellatia.html.elements.Td;
import com.bellatia.html.elements.Th;
import com.bellatia.html.elements.Thead;
import com.bellatia.html.elements.Tr;
import com.bellatia.tailwind.TailwindComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * Styled table component.
 * Supports striped rows, hover effects, and various styles.
 *
 * Features:
 * - Striped and bordered variants
 * - Row hover highlighting
 * - Header row styling
 * - Responsive overflow
 */
public class TwTable extends TailwindComponent<TwTable> {

    private List<String> headers = new ArrayList<>();
    private List<List<String>> rows = new ArrayList<>();
    private boolean striped = false;
    private boolean hoverable = false;
    private boolean bordered = false;
    private boolean compact = false;

    /**
     * Create an empty table.
     */
    public TwTable() {
        super("div", "Table");
        // The wrapper scrolls horizontally, so a table wider than its container scrolls instead of
        // overflowing the page.
        addClass("overflow-x-auto");
    }

    /**
     * Set header row.
     * @param headers column header labels
     * @return this for chaining
     */
    public TwTable setHeaders(String... headers) {
        // Replaces any earlier headers rather than appending to them. A null array throws
        // NullPointerException in the loop.
        this.headers.clear();
        for (String header : headers) {
            this.headers.add(header);
        }
        return self();
    }

    /**
     * Get headers.
     */
    public List<String> getHeaders() {
        // Returns the live list, so changes made through it show up in the next build.
        return headers;
    }

    /**
     * Add a row of data.
     * @param cells cell values
     * @return this for chaining
     */
    public TwTable addRow(String... cells) {
        // Cells are copied into a new list, so later writes to the caller's array do not change
        // this row.
        List<String> row = new ArrayList<>();
        for (String cell : cells) {
            row.add(cell);
        }
        rows.add(row);
        return self();
    }

    /**
     * Clear all rows (keep headers).
     * @return this for chaining
     */
    public TwTable clearRows() {
        rows.clear();
        return self();
    }

    /**
     * Enable striped rows.
     * @param striped true for alternating row colors
     * @return this for chaining
     */
    public TwTable setStriped(boolean striped) {
        this.striped = striped;
        return self();
    }

    public boolean isStriped() {
        return striped;
    }

    /**
     * Enable row hover effect.
     * @param hoverable true to enable
     * @return this for chaining
     */
    public TwTable setHoverable(boolean hoverable) {
        this.hoverable = hoverable;
        return self();
    }

    public boolean isHoverable() {
        return hoverable;
    }

    /**
     * Enable borders on all cells.
     * @param bordered true for full borders
     * @return this for chaining
     */
    public TwTable setBordered(boolean bordered) {
        this.bordered = bordered;
        return self();
    }

    public boolean isBordered() {
        return bordered;
    }

    /**
     * Use compact padding.
     * @param compact true for smaller padding
     * @return this for chaining
     */
    public TwTable setCompact(boolean compact) {
        this.compact = compact;
        return self();
    }

    public boolean isCompact() {
        return compact;
    }

    @Override
    protected void initialize() {
        super.initialize();
        // Markup is built from the field values as they stand when initialize runs.
        buildTableContent();
    }

    private void buildTableContent() {
        // Main table element
        Table table = new Table();
        StringBuilder tableClass = new StringBuilder("min-w-full divide-y divide-gray-200");
        if (bordered) {
            tableClass.append(" border border-gray-200");
        }
        table.addClass(tableClass.toString());

        // Header section
        if (!headers.isEmpty()) {
            Thead thead = new Thead();
            thead.addClass("bg-gray-50");

            Tr headerRow = new Tr();
            for (String header : headers) {
                Th th = new Th();
                th.setScope("col");

                String thClass = compact
                    ? "px-3 py-2 text-left text-xs font-medium text-gray-500 uppercase tracking-wider"
                    : "px-6 py-3 text-left text-xs font-medium text-gray-500 uppercase tracking-wider";
                if (bordered) {
                    thClass += " border border-gray-200";
                }
                th.addClass(thClass);
                th.setText(header);
                headerRow.addElement(th);
            }
            thead.addElement(headerRow);
            table.addElement(thead);
        }

        // Body section
        Tbody tbody = new Tbody();
        tbody.addClass("bg-white divide-y divide-gray-200");

        int rowIndex = 0;
        for (List<String> row : rows) {
            Tr tr = new Tr();

            // Row styling
            StringBuilder rowClass = new StringBuilder();
            // Only odd indices are shaded, so rows 2, 4, 6 get bg-gray-50 and row 1 keeps the
            // tbody's bg-white.
            if (striped && rowIndex % 2 == 1) {
                rowClass.append("bg-gray-50");
            }
            if (hoverable) {
                // Adds a separator only when a stripe class already precedes, giving "bg-gray-50
                // hover:bg-gray-100" or "hover:bg-gray-100".
                if (rowClass.length() > 0) rowClass.append(" ");
                rowClass.append("hover:bg-gray-100");
            }
            // A row with neither stripe nor hover gets no class added at all.
            if (rowClass.length() > 0) {
                tr.addClass(rowClass.toString());
            }

            // Row length is not checked against the header count, so each row renders exactly as
            // many cells as it holds.
            for (String cell : row) {
                Td td = new Td();

                String tdClass = compact
                    ? "px-3 py-2 whitespace-nowrap text-sm text-gray-900"
                    : "px-6 py-4 whitespace-nowrap text-sm text-gray-900";
                if (bordered) {
                    tdClass += " border border-gray-200";
                }
                td.addClass(tdClass);
                td.setText(cell);
                tr.addElement(td);
            }
            tbody.addElement(tr);
            rowIndex++;
        }
        table.addElement(tbody);

        addElement(table);
    }
}
