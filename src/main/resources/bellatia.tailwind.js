/*
 * bellatia.tailwind.js: the client behaviour of the data-tw-* markers that the Bellatia
 * TailwindLib components write. Pages load it from their head (Tailwind.initialize), and the
 * body's TailwindInitScript calls BellatiaTailwind.initializeAll() on DOMContentLoaded.
 */
(function (window, document) {
	'use strict';

	var wired = false;

	function remove(element) {
		if (element && element.parentNode) {
			element.parentNode.removeChild(element);
		}
	}

	function setClasses(element, classes, on) {
		for (var i = 0; i < classes.length; i++) {
			element.classList.toggle(classes[i], on);
		}
	}

	// An accordion item as TwAccordion renders it open or closed.
	function setItemOpen(item, open) {
		var toggle = item.querySelector('[data-tw-accordion-toggle]');
		var chevron = toggle.querySelector('svg');
		item.querySelector('[data-tw-accordion-panel]').classList.toggle('hidden', !open);
		toggle.setAttribute('aria-expanded', String(open));
		if (chevron) {
			chevron.classList.toggle('rotate-180', open);
		}
	}

	// Opening an item closes the other items of its accordion, unless the accordion allows several.
	function toggleItem(toggle) {
		var item = toggle.closest('[data-tw-accordion-item]');
		var accordion = item.closest('[data-tw-accordion]');
		var open = toggle.getAttribute('aria-expanded') !== 'true';
		if (open && accordion.getAttribute('data-tw-accordion-multiple') !== 'true') {
			var items = accordion.querySelectorAll('[data-tw-accordion-item]');
			for (var i = 0; i < items.length; i++) {
				if (items[i] !== item && items[i].closest('[data-tw-accordion]') === accordion) {
					setItemOpen(items[i], false);
				}
			}
		}
		setItemOpen(item, open);
	}

	// The colour classes of a tab, as TwTabs.buildTabClass gives them for its style and colour.
	function tabClasses(style, color, active, disabled) {
		if (style === 'pills') {
			return active ? ['bg-white', 'shadow', 'text-' + color + '-600']
				: disabled ? ['text-gray-400'] : ['text-gray-500', 'hover:text-gray-700'];
		}
		return active ? ['border-' + color + '-500', 'text-' + color + '-600']
			: disabled ? ['border-transparent', 'text-gray-400']
			: ['border-transparent', 'text-gray-500', 'hover:text-gray-700', 'hover:border-gray-300'];
	}

	function selectTab(tab) {
		var root = tab.closest('[data-tw-component="Tabs"]');
		var style = root.getAttribute('data-tw-tabs-style');
		var color = root.getAttribute('data-tw-tabs-color');
		var tabs = tab.closest('[role="tablist"]').querySelectorAll('[data-tw-tab]');
		for (var i = 0; i < tabs.length; i++) {
			var active = tabs[i] === tab;
			var disabled = tabs[i].getAttribute('aria-disabled') === 'true';
			setClasses(tabs[i], tabClasses(style, color, !active, disabled), false);
			setClasses(tabs[i], tabClasses(style, color, active, disabled), true);
			tabs[i].setAttribute('aria-selected', String(active));
		}
	}

	function onClick(event) {
		var target = event.target;
		var found;
		if (!target.closest) {
			return;
		}
		if ((found = target.closest('[data-tw-dismiss]'))) {
			remove(found.closest('[data-tw-component="Alert"]'));
		} else if ((found = target.closest('[data-tw-toast-dismiss]'))) {
			remove(found.closest('[data-tw-component="Toast"]'));
		} else if ((found = target.closest('[data-tw-accordion-toggle]'))) {
			toggleItem(found);
		} else if ((found = target.closest('[data-tw-dropdown-trigger]'))) {
			found.closest('[data-tw-component="Dropdown"]').querySelector('[data-tw-dropdown-menu]')
				.classList.toggle('hidden');
		} else if ((found = target.closest('[data-tw-tab]'))) {
			if (found.getAttribute('aria-disabled') !== 'true') {
				selectTab(found);
			}
		} else if ((found = target.closest('[data-tw-component="Modal"]'))) {
			// The backdrop lies under the centring container, so a click anywhere outside the
			// panel counts as a backdrop click when the modal marks its backdrop.
			if (target.closest('[data-tw-modal-close]') || (found.querySelector('[data-tw-modal-backdrop]')
					&& !target.closest('[data-tw-modal-panel]'))) {
				found.classList.add('hidden');
			}
		}
	}

	window.BellatiaTailwind = {
		/**
		 * Wires the components on the page: one click listener for all the markers, and a timer for
		 * each toast that has a data-tw-toast-duration.
		 */
		initializeAll: function () {
			if (!wired) {
				wired = true;
				document.addEventListener('click', onClick);
			}
			var toasts = document.querySelectorAll('[data-tw-toast-duration]');
			for (var i = 0; i < toasts.length; i++) {
				if (!toasts[i].twTimed) {
					toasts[i].twTimed = true;
					window.setTimeout(remove.bind(null, toasts[i]),
						parseInt(toasts[i].getAttribute('data-tw-toast-duration'), 10));
				}
			}
		}
	};
})(window, document);
