/*
 * Checks the links between an element and the elements converted from it. It covers the first
 * origin, additional origins, results kept on the source, searches among results by type,
 * converter and depth, and clearing results by converter id. It also covers the links after
 * serialization and wrappers that stand for elements of another modelling world.
 */
package com.gs.gapp.metamodel.basic;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

class TraceabilityTest {

	/**
	 * A subclass of Info, so that searches with an exact type match can be told apart from those
	 * with an inexact one.
	 */
	static class SubInfo extends Info {
		private static final long serialVersionUID = 1L;

		SubInfo(String name) {
			super(name);
		}
	}

	/**
	 * Mimics one conversion step: linking result to source also adds result to the results of
	 * source.
	 */
	private static <T extends ModelElement> T convert(ModelElement source, T result) {
		result.setOriginatingElement(source);
		return result;
	}

	@Test
	void linksOriginatingAndResultingElements() {
		Info source = new Info("source");
		Info other = new Info("other");
		Info result = convert(source, new Info("result"));
		// Later origins don't replace the first. other is kept as an additional origin, while the
		// element itself and null are ignored.
		result.setOriginatingElement(other);
		result.setOriginatingElement(result);
		result.setOriginatingElement(null);

		assertSame(source, result.getOriginatingElement());
		assertSame(source, result.getOriginatingElement(Info.class));
		assertNull(result.getOriginatingElement(Namespace.class));
		assertEquals(Collections.singleton(other), result.getAdditionalOriginatingElements());
		assertEquals(Collections.singleton(result), source.getResultingModelElements());
		// Only the first origin lists result among its resulting elements.
		assertTrue(other.getResultingModelElements().isEmpty());
		assertEquals(Collections.singleton(result), source.getResultingModelElements(Info.class));
	}

	@Test
	void startsWithEmptyLinksAfterDeserialization() throws Exception {
		Info source = new Info("source");
		convert(source, new Info("result"));
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			// Serializes source while it holds one result.
			out.writeObject(source);
		}
		Info copy;
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
			copy = (Info) in.readObject();
		}

		// The copy starts with no results and takes new ones. It then accepts its own result as
		// first origin, so source lands among the additional origins.
		assertTrue(copy.getResultingModelElements().isEmpty());
		Info result = convert(copy, new Info("result"));
		assertEquals(Collections.singleton(result), copy.getResultingModelElements());
		copy.setOriginatingElement(result);
		copy.setOriginatingElement(source);
		assertEquals(Collections.singleton(source), copy.getAdditionalOriginatingElements());
	}

	@Test
	void findsSingleExtensionElements() {
		Info source = new Info("source");
		Info info = convert(source, new Info("info"));
		SubInfo subInfo = convert(source, new SubInfo("sub"));
		Namespace namespace = convert(source, new Namespace("ns"));
		ConversionDetails details = new ConversionDetails("a.Converter", null, null);
		// Only subInfo carries conversion details, so a search by converter can single it out.
		subInfo.setConversionDetails(details);

		assertSame(namespace, source.getSingleExtensionElement(Namespace.class));
		assertNull(source.getSingleExtensionElement(Module.class));
		assertSame(info, source.getSingleExtensionElement(Info.class, true));
		// Search details with the same converter but another element converter still find subInfo.
		assertSame(subInfo, source.getSingleExtensionElement(Info.class, false, new ConversionDetails("a.Converter", "x", null)));
		// No Namespace result carries these details, so nothing is found.
		assertNull(source.getSingleExtensionElement(Namespace.class, false, details));
		assertThrows(RuntimeException.class, () -> source.getSingleExtensionElement(Info.class));
	}

	@Test
	void searchesResultsDeeply() {
		// source -> namespace -> target, source -> info
		Info source = new Info("source");
		Namespace namespace = convert(source, new Namespace("ns"));
		TargetElement target = convert(namespace, new TargetElement("target", null, TargetElement.TargetStatus.TRANSFORMED));
		Info info = convert(source, new Info("info"));

		// The deep search lists results depth first: namespace, then its own result target, then
		// info.
		assertEquals(Arrays.asList(namespace, target, info), source.getAllExtensionElementDeeply(ModelElement.class, false));
		// With TargetElement as subsequent type, only namespace is returned, the one result whose
		// own result is a TargetElement.
		assertEquals(Collections.singletonList(namespace),
				source.getAllExtensionElementDeeply(ModelElement.class, TargetElement.class, null, false));
		// Given target as the potential resulting element, the search returns namespace, the
		// result that leads to target.
		assertSame(namespace, source.getSingleExtensionElementDeeply(ModelElement.class, target, false));
		assertSame(target, source.getSingleExtensionElementDeeply(TargetElement.class));
		assertNull(info.getSingleExtensionElementDeeply(TargetElement.class));
		// Several results are ModelElements, so the single deep search throws.
		assertThrows(RuntimeException.class, () -> source.getSingleExtensionElementDeeply(ModelElement.class));

		assertTrue(source.hasExtensionElement(target));
		assertFalse(namespace.hasExtensionElement(info));
		// True for source, whose results lead to target, and false for info, which has no results.
		assertTrue(source.hasAlreadyTargets());
		assertFalse(info.hasAlreadyTargets());

		assertSame(source, target.getOriginatingElementDeeply(Info.class, false));
		// No origin is exactly of class ModelElement, so an exact search gives null.
		assertNull(target.getOriginatingElementDeeply(ModelElement.class, true));
		assertTrue(target.hasOriginatingElement(source));
		assertFalse(source.hasOriginatingElement(target));

		assertFalse(target.isAnOriginatingElementNotGenerated());
		source.setGenerated(false);
		// Switching off generation on an origin two steps back is reported by target.
		assertTrue(target.isAnOriginatingElementNotGenerated());
	}

	@Test
	void clearsResultsByConverterId() {
		Info source = new Info("source");
		Info first = convert(source, new Info("first"));
		Info second = convert(source, new Info("second"));
		Info third = convert(source, new Info("third"));
		ConversionDetails details = new ConversionDetails("a.Converter", null, null);
		first.setConversionDetails(details);
		// third keeps no conversion details.
		second.setConversionDetails(new ConversionDetails("b.Converter", null, null));

		source.clearResultingElements(details.getModelConverterId());
		// Clearing by the id of a.Converter removes only first, and second and third keep their
		// order.
		assertEquals(Arrays.asList(second, third), Arrays.asList(source.getResultingModelElements().toArray()));
		// An empty id is expected to clear all remaining results.
		source.clearResultingElements("");
		assertTrue(source.getResultingModelElements().isEmpty());
	}

	@Test
	void tracesElementsOfAnotherModellingWorld() {
		Info foreign = new Info("foreign");
		ModelElementWrapper wrapper = new ModelElementWrapper(foreign);
		Info result = new Info("result");
		result.setOriginatingElement(wrapper);
		// A second wrapper of the same element equals the first, so it is not kept as an
		// additional origin.
		result.setOriginatingElement(new ModelElementWrapper(foreign));

		assertTrue(result.getAdditionalOriginatingElements().isEmpty());
		assertEquals(Collections.singleton(result), wrapper.getResultingModelElements());
		assertSame(result, wrapper.getSingleExtensionElement(Info.class));
		assertTrue(wrapper.hasExtensionElement(result));
		// The deep search passes through the wrapper to the element it wraps.
		assertSame(foreign, result.getOriginatingElementDeeply(Info.class, false));
		assertFalse(result.isAnOriginatingElementNotGenerated());

		Namespace behindWrapper = new Namespace("behind");
		// A wrapper takes an origin of its own, and the deep search walks on through it. That
		// origin is not given the wrapper as a result.
		wrapper.setOriginatingElement(behindWrapper);
		assertSame(behindWrapper, result.getOriginatingElementDeeply(Namespace.class, false));
		assertTrue(behindWrapper.getResultingModelElements().isEmpty());

		// A null id clears every result of the wrapper here.
		wrapper.clearResultingElements(null);
		assertTrue(wrapper.getResultingModelElements().isEmpty());
	}
}
