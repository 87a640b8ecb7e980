/*
 * Checks what Tailwind.initialize and rendering components put into a page: two head script
 * references, their paths under the static settings, and exactly one init script in the body. It
 * also checks the order of code in the init script and the text printed by Version. The settings
 * are static, so restoreDefaults puts them back after each test.
 */
package com.bellatia.tailwind;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellatia.html.HtmlPage;
import com.bellatia.tailwind.alerts.TwAlert;
import com.bellatia.tailwind.buttons.TwButton;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class PageSetupTest {

	/**
	 * The init script is found by its id constant. Each test expects a count of one, however many
	 * components add to it.
	 */
	private static final String INIT_SCRIPT = "script[id=" + TailwindInitScript.ID + "]";

	@AfterEach
	void restoreDefaults() {
		Tailwind.setUseCdn(true);
		Tailwind.setTailwindRootPath("/tailwind");
		// An empty JS path makes the reference "/bellatia.tailwind.js". For example, "/js" gives
		// "/js/bellatia.tailwind.js", as the second test shows.
		Tailwind.setBellatiaTailwindJsPath("");
	}

	@Test
	void initializeReferencesCdnAndScriptAndKeepsOneInitScript() {
		Document doc = TestPages.render(new TwAlert("a"), new TwButton("b"));

		var head = doc.head().select("script");
		// The Tailwind reference comes first in the head and the bellatia script second.
		assertEquals("https://cdn.tailwindcss.com", head.get(0).attr("src"));
		assertEquals("/bellatia.tailwind.js", head.get(1).attr("src"));
		assertEquals(1, doc.body().select(INIT_SCRIPT).size());
	}

	@Test
	void localTailwindAndScriptPathsFollowTheSettings() {
		Tailwind.setUseCdn(false);
		Tailwind.setTailwindRootPath("/assets/tw");
		Tailwind.setBellatiaTailwindJsPath("/js");

		var head = TestPages.render().head().select("script");
		// The root path is joined with "/tailwind.js", so "/assets/tw" gives
		// "/assets/tw/tailwind.js".
		assertEquals("/assets/tw/tailwind.js", head.get(0).attr("src"));
		assertEquals("/js/bellatia.tailwind.js", head.get(1).attr("src"));
	}

	@Test
	void componentsWithoutInitializeAddOneInitScriptBetweenThem() {
		// Neither component is initialized here. The body still ends up with exactly one init
		// script, and the head gets none.
		HtmlPage page = new HtmlPage();
		page.getBody().addElement(new TwAlert("a"));
		page.getBody().addElement(new TwButton("b"));

		Document doc = Jsoup.parse(page.render());
		assertEquals(1, doc.body().select(INIT_SCRIPT).size());
		assertEquals(0, doc.head().select("script").size());
	}

	@Test
	void addedCodeRunsInTheHandlerAfterInitializeAllInOrder() {
		// The script is added before initialize and a component, and more code is added after
		// both. Only one init script survives, and code added later still appears when the page
		// renders.
		HtmlPage page = new HtmlPage();
		TailwindInitScript script = new TailwindInitScript();
		script.addCode("first();");
		page.getBody().addElement(script);
		Tailwind.initialize(page);
		page.getBody().addElement(new TwButton("b"));
		script.addCode("second();");

		var scripts = Jsoup.parse(page.render()).body().select(INIT_SCRIPT);
		assertEquals(1, scripts.size());
		String code = scripts.get(0).data();
		int init = code.indexOf("BellatiaTailwind.initializeAll();");
		int first = code.indexOf("first();");
		int second = code.indexOf("second();");
		assertTrue(code.startsWith("document.addEventListener('DOMContentLoaded', function() {"));
		// Expected order: initializeAll, then first(), then second(), all inside the
		// DOMContentLoaded handler that closes with "});".
		assertTrue(init >= 0 && init < first && first < second && second < code.lastIndexOf("});"), code);
	}

	@Test
	void versionPrintsReleaseAndProduct() {
		// System.out is swapped to capture the output and restored in finally, even when print
		// throws.
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			Version.print();
		} finally {
			System.setOut(out);
		}
		// Line separators are normalized to "\n" so the comparison holds on any platform.
		assertEquals("Bellatia TailwindLib Version 1.0.2\nSupported Product Version 3.4\n",
				buffer.toString().replace(System.lineSeparator(), "\n"));
	}
}
