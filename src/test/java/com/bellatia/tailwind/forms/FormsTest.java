/*
 * Renders the form controls (checkbox, radio, toggle, form group, input, label, textarea and
 * select) and checks their markup through jsoup selectors. The tests fix where each piece of state
 * lands: classes on the wrapper versus attributes on the inner input. They check that generated
 * ids let labels point at their controls through for, and which message a form group shows. They
 * also check that calling a setter again undoes an earlier call. The select test covers option
 * order and which option carries selected.
 */
package com.bellatia.tailwind.forms;

import static com.bellatia.tailwind.TestPages.assertClasses;
import static com.bellatia.tailwind.TestPages.assertNoClasses;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.bellatia.tailwind.TestPages;
import org.junit.jupiter.api.Test;

class FormsTest {

	@Test
	void checkboxAndRadioRenderLabelDescriptionAndState() {
		TwCheckbox checkbox = new TwCheckbox("Accept").setDescription("Terms apply").setName("terms")
				.setChecked(true).setRequired(true).setSize(TwCheckbox.SIZE_LARGE).setDisabled(true);
		TwRadio radio = new TwRadio("Blue").setName("colour").setValue("b").setColor("green");

		var doc = TestPages.render(checkbox, radio);
		var box = doc.selectFirst("[data-tw-component=Checkbox]");
		// Disabling puts the faded, not-allowed classes on the wrapper, but the disabled attribute
		// goes only on the inner input.
		assertClasses(box, "flex items-start opacity-50 cursor-not-allowed");
		assertFalse(box.hasAttr("disabled"));
		var input = box.selectFirst("input[type=checkbox]");
		assertEquals("terms", input.attr("name"));
		// No value was set, so the checkbox is expected to submit "on".
		assertEquals("on", input.attr("value"));
		assertEquals("checked", input.attr("checked"));
		assertEquals("required", input.attr("required"));
		assertEquals("disabled", input.attr("disabled"));
		// SIZE_LARGE gives h-5 w-5 in the default blue; the radio below shows the default h-4 w-4,
		// with setColor swapping the text and focus-ring colour to green.
		assertClasses(input, "h-5 w-5 text-blue-600 focus:ring-blue-500");
		assertEquals("Accept", box.selectFirst("label").text());
		// The description is written in a span.block after the label.
		assertEquals("Terms apply", box.selectFirst("span.block").text());

		var option = doc.selectFirst("[data-tw-component=Radio] input[type=radio]");
		assertEquals("colour", option.attr("name"));
		assertEquals("b", option.attr("value"));
		assertFalse(option.hasAttr("checked") || option.hasAttr("disabled"));
		assertClasses(option, "h-4 w-4 text-green-600 focus:ring-green-500");
	}

	@Test
	void labelTextPointsAtItsCheckboxOrRadio() {
		// Neither control is given an id, so the test checks that one is generated and that the
		// label's for attribute matches it.
		var doc = TestPages.render(new TwCheckbox("Accept"), new TwRadio("Blue"));

		for (var root : doc.select("[data-tw-component=Checkbox], [data-tw-component=Radio]")) {
			var input = root.selectFirst("input");
			assertFalse(input.id().isEmpty());
			assertEquals(input.id(), root.selectFirst("label").attr("for"));
		}
	}

	@Test
	void toggleRendersTrackKnobAndLabelSide() {
		var roots = TestPages.render(
				new TwToggle("Wi-Fi").setDescription("On").setName("wifi").setChecked(true)
						.setSize(TwToggle.SIZE_LARGE).setColor("green"),
				new TwToggle("Left").setLabelOnLeft(true).setDisabled(true))
				.select("[data-tw-component=Toggle]");

		var toggle = roots.get(0);
		assertFalse(toggle.id().isEmpty());
		// The real checkbox is hidden with sr-only and marked peer, so the track and knob after it
		// restyle through peer-checked classes.
		var input = toggle.selectFirst("label > input[type=checkbox]");
		assertClasses(input, "sr-only peer");
		assertEquals("wifi", input.attr("name"));
		assertEquals("checked", input.attr("checked"));
		assertClasses(toggle.selectFirst("[data-tw-toggle]"), "h-8 w-14 peer-checked:bg-green-600");
		// SIZE_LARGE sizes the knob h-7 w-7 and moves it by translate-x-6 when checked.
		assertClasses(toggle.selectFirst("label > span"), "h-7 w-7 peer-checked:translate-x-6");
		assertEquals("Wi-Fi", toggle.child(1).selectFirst("label").text());
		// With the label on the right, its wrapper is the second child with ml-3; setLabelOnLeft
		// makes it the first child with mr-3 instead.
		assertEquals("ml-3", toggle.child(1).className());

		assertEquals("mr-3", roots.get(1).child(0).className());
		// These two lines reuse the first toggle's input and check its id against that toggle's
		// own label.
		assertFalse(input.id().isEmpty());
		assertEquals(input.id(), toggle.child(1).selectFirst("label").attr("for"));
		// As with the checkbox, disabling fades the wrapper and puts the disabled attribute on the
		// input.
		assertClasses(roots.get(1), "opacity-50");
		assertEquals("disabled", roots.get(1).selectFirst("input").attr("disabled"));
	}

	@Test
	void formGroupShowsLabelControlAndHelp() {
		TwFormGroup group = new TwFormGroup().setLabel(new TwLabel("Email", "email"))
				.setControl(new TwInput("you@example.com").setName("email"))
				.setHelpMessage("Never shared.");

		var root = TestPages.render(group).selectFirst("[data-tw-component=FormGroup]");
		// A vertical group is only mb-4, with label, control and help text as direct children in
		// that order; the label's for comes from TwLabel's second argument.
		assertEquals("mb-4", root.className());
		assertEquals("label", root.child(0).tagName());
		assertEquals("email", root.child(0).attr("for"));
		assertClasses(root.child(0), "mb-1");
		assertEquals("you@example.com", root.child(1).attr("placeholder"));
		assertEquals("Never shared.", root.child(2).text());
		assertClasses(root.child(2), "text-gray-500");
	}

	@Test
	void formGroupErrorWinsOverHelpAndHorizontalWrapsControl() {
		TwFormGroup group = new TwFormGroup().setHorizontal(true).setLabel(new TwLabel("Name"))
				.setControl(new TwInput()).setHelpMessage("help").setErrorMessage("Required");
		TwFormGroup empty = new TwFormGroup().setHelpMessage("shown").setErrorMessage("");

		var roots = TestPages.render(group, empty).select("[data-tw-component=FormGroup]");
		// Horizontal layout adds sm flex classes and gives the label sm:w-1/3. It wraps the
		// control and its message in a div of exactly "mt-1 sm:mt-0 sm:w-2/3".
		assertClasses(roots.get(0), "mb-4 sm:flex sm:items-start");
		assertClasses(roots.get(0).child(0), "sm:w-1/3");
		var wrapper = roots.get(0).child(1);
		assertEquals("mt-1 sm:mt-0 sm:w-2/3", wrapper.className());
		assertEquals("input", wrapper.child(0).tagName());
		// The error message replaces the help text, so the wrapper holds just the input and the
		// error.
		assertEquals("Required", wrapper.child(1).text());
		assertClasses(wrapper.child(1), "text-red-600");
		assertEquals(2, wrapper.childrenSize());
		// An empty error string counts as no error, so the help text shows.
		assertEquals("shown", roots.get(1).child(0).text());
	}

	@Test
	void inputLabelAndTextareaWriteTheirAttributes() {
		TwInput input = new TwInput("Search").setInputType(TwInput.TYPE_EMAIL).setValue("a@b.c")
				.setRequired(true).setReadOnly(true).setHasError(true).setSize(TwInput.SIZE_SMALL);
		TwInput plain = new TwInput().setPlaceholder(null).setRequired(true).setRequired(false);
		TwLabel label = new TwLabel("Name").setFor("name").setRequired(true).setHelpText("optional");
		TwTextarea area = new TwTextarea("Notes").setRows(5).setValue("Hello").setResizable(false)
				.setName("notes").setDisabled(true);

		var doc = TestPages.render(input, plain, label, area);
		var inputs = doc.select("input[data-tw-component=Input]");
		assertEquals("email", inputs.get(0).attr("type"));
		assertEquals("a@b.c", inputs.get(0).attr("value"));
		assertEquals("readonly", inputs.get(0).attr("readonly"));
		// hasError swaps the grey border and ring for red, SIZE_SMALL swaps px-3 text-sm for px-2
		// py-1 text-xs, and readOnly adds bg-gray-100.
		assertClasses(inputs.get(0), "border-red-500 focus:ring-red-500 px-2 py-1 text-xs bg-gray-100");
		assertNoClasses(inputs.get(0), "border-gray-300 px-3 text-sm");
		// The second input shows the defaults and undo paths: the type is text, a null placeholder
		// writes no attribute, and required set then cleared leaves none.
		assertEquals("text", inputs.get(1).attr("type"));
		assertFalse(inputs.get(1).hasAttr("placeholder") || inputs.get(1).hasAttr("required"));

		var labelEl = doc.selectFirst("label[data-tw-component=Label]");
		assertEquals("name", labelEl.attr("for"));
		// text() joins the label, the red required marker and the help text with no spaces between
		// them.
		assertEquals("Name*(optional)", labelEl.text());
		assertClasses(labelEl.child(0), "text-red-500");

		var textarea = doc.selectFirst("textarea");
		assertEquals("5", textarea.attr("rows"));
		// The constructor text becomes the textarea's placeholder, and the value becomes its
		// content rather than an attribute.
		assertEquals("Notes", textarea.attr("placeholder"));
		assertEquals("Hello", textarea.text());
		assertEquals("disabled", textarea.attr("disabled"));
		// resize-none comes from setResizable(false) and opacity-50 from disabling.
		assertClasses(textarea, "resize-none opacity-50 px-3 py-2");
	}

	@Test
	void selectRendersPlaceholderFirstAndSelectedValue() {
		TwSelect select = new TwSelect().setName("size").setRequired(true).setSize(TwSelect.SIZE_LARGE)
				.addOption("Small", "s").addOption("Large", "l").addPlaceholder("Choose")
				.setSelectedValue("l");

		var root = TestPages.render(select).selectFirst("select[data-tw-component=Select]");
		assertEquals("size", root.attr("name"));
		assertEquals("required", root.attr("required"));
		assertClasses(root, "px-4 py-3 text-base");
		var options = root.select("option");
		// The placeholder option renders first though it was added last; it has an empty value and
		// is disabled.
		assertEquals("Choose", options.get(0).text());
		assertEquals("", options.get(0).attr("value"));
		assertEquals("disabled", options.get(0).attr("disabled"));
		// With a selected value set, only the matching option carries selected, and the
		// placeholder does not.
		assertFalse(options.get(0).hasAttr("selected"));
		assertFalse(options.get(1).hasAttr("selected"));
		assertEquals("selected", options.get(2).attr("selected"));

		var fresh = TestPages.render(new TwSelect().addPlaceholder("Pick").addOption("A", "a"))
				.select("option");
		// With no selected value, the placeholder is the selected option.
		assertEquals("selected", fresh.get(0).attr("selected"));
		assertFalse(fresh.get(1).hasAttr("selected"));
	}
}
