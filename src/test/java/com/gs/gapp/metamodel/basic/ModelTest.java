/*
 * Builds models and walks them with a visitor. It checks which elements a model accepts and the
 * order in which a visitor reaches them for each answer the visitor can give.
 */
package com.gs.gapp.metamodel.basic;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.gs.gapp.metamodel.AcceptState;
import com.gs.gapp.metamodel.VisitorState;
import com.gs.gapp.metamodel.basic.Module;

class ModelTest {

	@Test
	void buildsAModel() {
		// Without a name, or with null, the model is named Model.MODEL.
		assertEquals(Model.MODEL, new Model().getName());
		assertEquals(Model.MODEL, new Model(null).getName());
		Model model = new Model("shop");
		Info info = new Info("info");
		Namespace namespace = new Namespace("ns");

		assertTrue(model.addElement(info));
		assertTrue(model.addElement(namespace));
		assertSame(model, info.getModel());
		Model inner = new Model("inner");
		// A model is refused as an element of another model and gets no owning model.
		assertFalse(model.addElement(inner));
		assertNull(inner.getModel());
		assertEquals(Collections.singleton(namespace), model.getElements(Namespace.class));

		// Removing an element also clears its model.
		model.removeElement(info);
		assertNull(info.getModel());
		assertEquals(Collections.singleton(namespace), model.getElements());

		Namespace defaultNamespace = new Namespace("default");
		// Setting the default namespace makes the model the owner of that namespace.
		model.setDefaultNamespace(defaultNamespace);
		assertSame(defaultNamespace, model.getDefaultNamespace());
		assertSame(model, defaultNamespace.getModel());
	}

	/** model { module { a, b }, namespace { c } } */
	private static List<String> visit(String name, VisitorState answer, AcceptState expected) {
		// The tree is built afresh on each call, so one walk cannot affect the next. The visitor
		// gives answer only on the element named name and CONTINUE everywhere else.
		Model model = new Model("model");
		Module module = new Module("module");
		Namespace namespace = new Namespace("namespace");
		module.addElement(new Info("a"));
		module.addElement(new Info("b"));
		namespace.addElement(new Info("c"));
		model.addElement(module);
		model.addElement(namespace);

		List<String> visited = new ArrayList<>();
		assertEquals(expected, model.accept(element -> {
			visited.add(element.getName());
			return element.getName().equals(name) ? answer : VisitorState.CONTINUE;
		}));
		return visited;
	}

	@Test
	void visitsAModel() {
		// With CONTINUE everywhere the walk goes depth first: model, then module with a and b in
		// insertion order, then namespace with c.
		assertEquals(Arrays.asList("model", "module", "a", "b", "namespace", "c"),
				visit(null, VisitorState.CONTINUE, AcceptState.CONTINUE));
		// STOP_PATH on module skips a and b. The walk still goes on with namespace, and accept
		// returns CONTINUE.
		assertEquals(Arrays.asList("model", "module", "namespace", "c"),
				visit("module", VisitorState.STOP_PATH, AcceptState.CONTINUE));
		// INTERRUPT on a ends the whole walk there, so b and namespace are never reached, and
		// accept returns INTERRUPT.
		assertEquals(Arrays.asList("model", "module", "a"), visit("a", VisitorState.INTERRUPT, AcceptState.INTERRUPT));
	}
}
