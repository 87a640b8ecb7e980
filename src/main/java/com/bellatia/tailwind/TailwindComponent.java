package com.bellatia.tailwind;

import com.bellatia.html.StyledElement;
import com.bellatia.html.elements.Body;

/**
 * Base class for all Tailwind-styled components in the TailwindLib.
 *
 * <p>This class extends {@link StyledElement} to provide Tailwind-specific
 * functionality such as component type tracking, unique ID generation,
 * and standardized initialization patterns.</p>
 *
 * <h2>Component Types</h2>
 * <p>Each component declares its type via the {@code componentType} parameter.
 * The type is stored in the {@code data-tw-component} attribute of the element.</p>
 *
 * <h2>Standard Component Structure</h2>
 * <p>All components follow this pattern:</p>
 * <pre>
 * public class YourComponent extends TailwindComponent&lt;YourComponent&gt; {
 *     public YourComponent() {
 *         super("div", "YourComponent");
 *     }
 *
 *     @Override
 *     protected void initialize() {
 *         super.initialize();
 *         // Add Tailwind classes
 *         // Configure child elements
 *     }
 * }
 * </pre>
 *
 * @param <T> the concrete component type for method chaining
 *
 * @see StyledElement
 * @see TailwindInitScript
 */
public abstract class TailwindComponent<T extends TailwindComponent<T>> extends StyledElement<T> {

	/** Counter for generating unique component IDs */
	private static int idCounter = 0;

	/**
	 * The component type identifier for this component.
	 */
	private final String componentType;
	/**
	 * Whether the init script has already been ensured on the page.
	 */
	private boolean resourcesInitialized = false;

	/**
	 * Creates a new TailwindComponent with the specified tag and type.
	 *
	 * @param tagName       the HTML tag (e.g., "div", "button")
	 * @param componentType the component type identifier
	 */
	protected TailwindComponent(String tagName, String componentType) {
		super(tagName);
		this.componentType = componentType;

		// Store component type as data attribute
		addAttribute("data-tw-component", componentType);
	}

	/**
	 * Ensures this component has a unique ID.
	 * Generates one if not already set.
	 */
	protected void ensureId() {
		if (!hasAttribute("id") || getAttribute("id") == null || getAttribute("id").isEmpty()) {
			// A missing, null or empty id all count as unset. The counter is static and shared by
			// every component type. For example, a "ButtonGroup" created after two other generated
			// ids becomes "tw-buttongroup-3".
			setId("tw-" + componentType.toLowerCase() + "-" + (++idCounter));
		}
	}

	/**
	 * Returns the component type identifier.
	 *
	 * @return the component type
	 */
	public String getComponentType() {
		return componentType;
	}

	/**
	 * Initializes the component and ensures Tailwind resources are available.
	 *
	 * <p>Subclasses should override this to add Tailwind classes and build
	 * the component structure. Always call {@code super.initialize()} first.</p>
	 *
	 * <h3>Example</h3>
	 * <pre>
	 * {@code
	 * @Override
	 * protected void initialize() {
	 *     super.initialize();
	 *     addClass("bg-blue-500 hover:bg-blue-700 text-white px-4 py-2 rounded");
	 * }
	 * }
	 * </pre>
	 */
	@Override
	protected void initialize() {
		// The flag skips the page lookup on repeated calls for this instance. The ID check keeps
		// one init script per body when many components share a page. getPage() must already
		// return the owning page here.
		if (!resourcesInitialized) {
			// Add the init script to the page body once
			Body body = getPage().getBody();
			if (!body.containsElement(TailwindInitScript.ID)) {
				body.addElement(new TailwindInitScript());
			}

			resourcesInitialized = true;
		}
	}

	// ========== Utility Methods ==========

	/**
	 * Removes all Tailwind class instances that start with the given prefix.
	 *
	 * <p>This is useful for managing responsive variants or state-based classes
	 * that need to be replaced.</p>
	 *
	 * <h3>Example</h3>
	 * <pre>
	 * {@code
	 * // Remove all hover classes
	 * removeClassesWithPrefix("hover:");
	 *
	 * // Remove all responsive md: classes
	 * removeClassesWithPrefix("md:");
	 * }
	 * </pre>
	 *
	 * @param prefix the class prefix to remove (e.g., "hover:")
	 */
	protected void removeClassesWithPrefix(String prefix) {
		if (hasAttribute("class")) {
			String attr = getAttribute("class");

			if (attr != null && !attr.isEmpty()) {
				StringBuilder newClasses = new StringBuilder();
				// Matching is case-sensitive against whole tokens. For example, "px-4
				// hover:bg-blue-700 md:px-6" with prefix "hover:" becomes "px-4 md:px-6". An empty
				// prefix matches every class and leaves the attribute empty.
				String[] classes = attr.split("\\s+");

				for (String cls : classes) {
					if (!cls.startsWith(prefix)) {
						if (newClasses.length() > 0) {
							newClasses.append(" ");
						}
						newClasses.append(cls);
					}
				}
				// Replaces the whole class attribute rather than appending to it.
				setClass(newClasses.toString());
			}
		}
	}
}
