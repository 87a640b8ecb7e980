package com.bellatia.tailwind;

import com.bellatia.html.elements.JavaScript;

import java.util.ArrayList;

/**
 * JavaScript element that initializes all Tailwind components on page load.
 *
 * <p>This script waits for the DOM to be fully loaded, then calls
 * {@code BellatiaTailwind.initializeAll()} if {@code window.BellatiaTailwind}
 * is available. It also provides a mechanism for adding custom
 * initialization code.</p>
 *
 * <h2>Lifecycle</h2>
 * <ol>
 *   <li>Script is added to page body by {@link TailwindComponent} or {@link Tailwind#initialize}</li>
 *   <li>On DOMContentLoaded, BellatiaTailwind initializes components</li>
 *   <li>Any code added via {@link #addCode(String)} is executed</li>
 * </ol>
 *
 * <h2>Usage</h2>
 * <p>For custom initialization code:</p>
 * <pre>
 * TailwindInitScript script = new TailwindInitScript();
 * script.addCode("console.log('Custom init');");
 * page.getBody().addElement(script);
 * </pre>
 *
 * @see TailwindComponent
 */
public class TailwindInitScript extends JavaScript {

	/** Unique element ID to prevent duplicate script elements */
	public static final String ID = "bellatia.tailwind.initScript";

	/** Custom initialization code lines */
	private final ArrayList<String> lines = new ArrayList<>();

	/**
	 * Creates a new TailwindInitScript with the default ID.
	 *
	 * <p>The script source is rebuilt automatically when custom code
	 * is added via {@link #addCode(String)}.</p>
	 */
	public TailwindInitScript() {
		// This fixed id is what Tailwind.initialize and TailwindComponent.initialize look up, to
		// keep a single init script per body.
		setId(ID);
	}

	/**
	 * Initializes the script element by building the script source
	 * from the default initialization code and any added lines.
	 */
	@Override
	protected void initialize() {
		// Build the initial script with default initialization + any queued code
		rebuildScript();
	}

	/**
	 * Adds custom JavaScript code to be executed during initialization.
	 *
	 * <p>Code is added to the content but executed within the
	 * {@code DOMContentLoaded} event handler, after Tailwind components
	 * are initialized.</p>
	 *
	 * @param code the JavaScript code to add
	 */
	public void addCode(String code) {
		lines.add(code);
		// The whole source is regenerated on every add, so code added after initialize still ends
		// up in the script.
		rebuildScript();
	}

	/**
	 * Rebuilds the script source from the default initialization code and any lines added via addCode().
	 */
	private void rebuildScript() {
		StringBuilder script = new StringBuilder();
		
		// Default initialization
		script.append("document.addEventListener('DOMContentLoaded', function() {\n");
		script.append("  // Initialize Tailwind components\n");
		// If bellatia.tailwind.js is not loaded, initializeAll is skipped, but lines from addCode
		// still run.
		script.append("  if (window.BellatiaTailwind) {\n");
		script.append("    BellatiaTailwind.initializeAll();\n");
		script.append("  }\n");

		// Add any queued lines
		for (String line : lines) {
			// Lines are inserted verbatim inside the handler and run in insertion order after
			// initializeAll. Unbalanced braces in a line break the whole handler.
			script.append("  ").append(line).append("\n");
		}

		script.append("});");

		// Set the script source
		setSrcCode(script.toString());
	}
}
