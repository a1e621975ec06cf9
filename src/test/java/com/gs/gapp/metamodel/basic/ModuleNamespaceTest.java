/*
 * Checks how modules and namespaces take and release elements and hand on their module. It also
 * checks that the module of an element is set once and that the generated flag of an element
 * follows its module.
 */
package com.gs.gapp.metamodel.basic;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Collections;

import org.junit.jupiter.api.Test;

import com.gs.gapp.metamodel.basic.Module;

class ModuleNamespaceTest {

	@Test
	void groupsElementsInAModule() {
		Module module = new Module("m");
		Info info = new Info("i");
		Namespace namespace = new Namespace("n");

		assertTrue(module.addElement(info));
		// Adding the same element a second time returns false.
		assertFalse(module.addElement(info));
		module.addElement(namespace);
		assertSame(module, info.getModule());
		assertEquals(Collections.singleton(namespace), module.getElements(Namespace.class));

		module.removeElement(info);
		assertEquals(Collections.singleton(namespace), module.getElements());
		assertNull(info.getModule());
	}

	@Test
	void namespaceHandsItsModuleOnAndRemovalClearsIt() {
		Module module = new Module("m");
		Namespace namespace = new Namespace("n");
		namespace.setModule(module);
		Info info = new Info("i");

		assertTrue(namespace.addElement(info));
		assertSame(module, info.getModule());
		assertEquals(Collections.singleton(info), namespace.getElements(Info.class));

		namespace.removeElement(info);
		assertTrue(namespace.getElements().isEmpty());
		assertNull(info.getModule());
	}

	@Test
	void moduleIsNotReplacedAndPassesOnNotGenerated() {
		Module module = new Module("m");
		Info info = new Info("i");
		// Setting the module also adds the element to that module. Setting the same module again
		// is accepted, but another module throws.
		info.setModule(module);
		assertTrue(module.getElements().contains(info));
		info.setModule(module);
		assertThrows(RuntimeException.class, () -> info.setModule(new Module("other")));
		assertSame(module, info.getModule());

		assertTrue(info.isGenerated());
		// Switching the module off makes its element report false from isGenerated.
		module.setGenerated(false);
		assertFalse(info.isGenerated());
	}
}
