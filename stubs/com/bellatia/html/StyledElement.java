// Stand-in for the outside com.bellatia.html package, which this project imports but does not hold.
package com.bellatia.html;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * An element with classes, ARIA attributes, a disabled state and style setters, each returning
 * the concrete type for chaining.
 *
 * @param <T> the concrete element type
 */
public class StyledElement<T extends StyledElement<T>> extends Element {

	private boolean disabled = false;

	/**
	 * Creates a styled element.
	 *
	 * @param tagName the HTML tag
	 */
	public StyledElement(String tagName) {
		super(tagName);
	}

	/**
	 * Returns this element as its concrete type.
	 *
	 * @return this element
	 */
	@SuppressWarnings("unchecked")
	protected T self() {
		return (T) this;
	}

	/** The classes of a space-separated list, in order, each once. */
	private static Set<String> classes(String value) {
		Set<String> set = new LinkedHashSet<>();
		if (value != null) {
			set.addAll(Arrays.asList(value.trim().split("\\s+")));
			set.remove("");
		}
		return set;
	}

	/**
	 * Adds classes; each class is kept once.
	 *
	 * @param classNames a space-separated list of classes
	 * @return this element
	 */
	public T addClass(String classNames) {
		Set<String> set = classes(getAttribute("class"));
		set.addAll(classes(classNames));
		return setClass(String.join(" ", set));
	}

	/**
	 * Removes one class.
	 *
	 * @param className the exact class to remove
	 * @return this element
	 */
	public T removeClass(String className) {
		Set<String> set = classes(getAttribute("class"));
		if (set.remove(className)) {
			setClass(String.join(" ", set));
		}
		return self();
	}

	/**
	 * Replaces the whole class attribute.
	 *
	 * @param classNames the new class list
	 * @return this element
	 */
	public T setClass(String classNames) {
		addAttribute("class", classNames);
		return self();
	}

	/**
	 * Sets the role attribute.
	 *
	 * @param role the role, such as {@link com.bellatia.html.aria.AriaRole#PROGRESSBAR}
	 * @return this element
	 */
	public T setRole(String role) {
		addAttribute("role", role);
		return self();
	}

	/**
	 * Sets aria-label.
	 *
	 * @param label the accessible name
	 * @return this element
	 */
	public T setAriaLabel(String label) {
		addAttribute("aria-label", label);
		return self();
	}

	/**
	 * Sets aria-current.
	 *
	 * @param current the value, such as {@link com.bellatia.html.aria.AriaCurrent#PAGE}
	 * @return this element
	 */
	public T setAriaCurrent(String current) {
		addAttribute("aria-current", current);
		return self();
	}

	/**
	 * Sets aria-expanded.
	 *
	 * @param expanded the state
	 * @return this element
	 */
	public T setAriaExpanded(boolean expanded) {
		addAttribute("aria-expanded", String.valueOf(expanded));
		return self();
	}

	/**
	 * Sets aria-selected.
	 *
	 * @param selected the state
	 * @return this element
	 */
	public T setAriaSelected(boolean selected) {
		addAttribute("aria-selected", String.valueOf(selected));
		return self();
	}

	/**
	 * Sets aria-disabled.
	 *
	 * @param ariaDisabled the state
	 * @return this element
	 */
	public T setAriaDisabled(boolean ariaDisabled) {
		addAttribute("aria-disabled", String.valueOf(ariaDisabled));
		return self();
	}

	/**
	 * Sets aria-valuenow, aria-valuemin and aria-valuemax.
	 *
	 * @param now the current value
	 * @param min the minimum
	 * @param max the maximum
	 * @return this element
	 */
	public T setAriaValueRange(int now, int min, int max) {
		addAttribute("aria-valuenow", String.valueOf(now));
		addAttribute("aria-valuemin", String.valueOf(min));
		addAttribute("aria-valuemax", String.valueOf(max));
		return self();
	}

	/**
	 * Disables or enables the element through {@link #onDisabled()} or {@link #onEnabled()}.
	 *
	 * @param disabled true to disable
	 * @return this element
	 */
	public T setDisabled(boolean disabled) {
		this.disabled = disabled;
		if (disabled) {
			onDisabled();
		} else {
			onEnabled();
		}
		return self();
	}

	/**
	 * Tells whether the element is disabled.
	 *
	 * @return true if disabled
	 */
	public boolean isDisabled() {
		return disabled;
	}

	/**
	 * Called when the element is disabled: adds the disabled attribute.
	 */
	protected void onDisabled() {
		addAttribute("disabled", "disabled");
	}

	/**
	 * Called when the element is enabled: removes the disabled attribute.
	 */
	protected void onEnabled() {
		removeAttribute("disabled");
	}

	private T style(String property, String value) {
		String style = getAttribute("style");
		addAttribute("style", (style == null ? "" : style + " ") + property + ": " + value + ";");
		return self();
	}

	/**
	 * Sets the CSS color.
	 *
	 * @param color the colour
	 * @return this element
	 */
	public T setColor(String color) {
		return style("color", color);
	}

	/**
	 * Sets the CSS width.
	 *
	 * @param width the width
	 * @return this element
	 */
	public T setWidth(String width) {
		return style("width", width);
	}

	/**
	 * Sets the CSS height.
	 *
	 * @param height the height
	 * @return this element
	 */
	public T setHeight(String height) {
		return style("height", height);
	}

	/**
	 * Sets the CSS position.
	 *
	 * @param position the position
	 * @return this element
	 */
	public T setPosition(String position) {
		return style("position", position);
	}

	/**
	 * Sets the CSS max-width.
	 *
	 * @param maxWidth the maximum width
	 * @return this element
	 */
	public T setMaxWidth(String maxWidth) {
		return style("max-width", maxWidth);
	}

	/**
	 * Sets the CSS gap.
	 *
	 * @param gap the gap
	 * @return this element
	 */
	public T setGap(String gap) {
		return style("gap", gap);
	}

	/**
	 * Sets the number of equal grid columns.
	 *
	 * @param cols the column count
	 * @return this element
	 */
	public T setCols(int cols) {
		return style("grid-template-columns", "repeat(" + cols + ", minmax(0, 1fr))");
	}
}
