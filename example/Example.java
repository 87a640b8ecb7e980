/*
 * Calls Tailwind.initialize before adding any component, then appends five components to the body
 * in order and prints the result of one render call. Each component is configured through setters
 * or chained calls before it is added.
 */
import com.bellatia.html.HtmlPage;
import com.bellatia.tailwind.Tailwind;
import com.bellatia.tailwind.alerts.TwAlert;
import com.bellatia.tailwind.display.TwAccordion;
import com.bellatia.tailwind.forms.TwFormGroup;
import com.bellatia.tailwind.forms.TwInput;
import com.bellatia.tailwind.forms.TwLabel;
import com.bellatia.tailwind.navigation.TwDropdown;
import com.bellatia.tailwind.navigation.TwTabs;

/**
 * Builds a page with a few components and prints its HTML.
 * Run after the build: java -cp target/classes example/Example.java
 */
public class Example {

	public static void main(String[] args) {
		HtmlPage page = new HtmlPage();
		// Initializing first puts the Tailwind and bellatia.tailwind.js script references into the
		// head. Without this call, components still add an init script to the body, but the head
		// gets no scripts.
		Tailwind.initialize(page);

		TwAlert alert = new TwAlert("Your changes have been saved.", TwAlert.TYPE_SUCCESS);
		alert.setTitle("Saved");
		alert.setDismissible(true);
		page.getBody().addElement(alert);

		// The default open index counts items in the order they are added, so 0 opens the first
		// question when the page renders.
		page.getBody().addElement(new TwAccordion()
				.setDefaultOpenIndex(0)
				.addItem("What is it?", "Tailwind-styled HTML components for Java.")
				.addItem("How do I start?", "Call Tailwind.initialize(page) and add components."));

		// Items and the divider appear in call order, so the divider sits between Edit and Delete.
		TwDropdown dropdown = new TwDropdown("Options")
				.addItem("Edit", "#edit")
				.addDivider()
				.addItem("Delete", "#delete");
		page.getBody().addElement(dropdown);

		// The disabled tab is rendered, but clicking it in the browser never makes it the selected
		// tab.
		page.getBody().addElement(new TwTabs()
				.addTab("Profile", "profile")
				.addTab("Settings", "settings")
				.addDisabledTab("Billing", "billing"));

		page.getBody().addElement(new TwFormGroup()
				.setLabel(new TwLabel("Email", "email"))
				.setControl(new TwInput("you@example.com").setInputType(TwInput.TYPE_EMAIL).setName("email"))
				.setHelpMessage("We'll never share your email."));

		// render produces the HTML of the whole page, including the scripts that initialize added.
		System.out.println(page.render());
	}
}
