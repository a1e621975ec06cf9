/*
 * Builds a model holding one module with two info elements and makes one info the origin of the
 * other. It then walks the model with a visitor that prints each element and its module, and
 * prints the trace link in both directions.
 */
import com.gs.gapp.metamodel.VisitorState;
import com.gs.gapp.metamodel.basic.Info;
import com.gs.gapp.metamodel.basic.Model;
import com.gs.gapp.metamodel.basic.Module;

/**
 * Builds a small model, traces one element to another and prints what a visitor finds.
 */
public class ModelExample {

	public static void main(String[] args) {
		Model model = new Model("shop");
		Module module = new Module("ordering");
		Info source = new Info("order-form");
		Info target = new Info("order-entity");
		module.addElement(source);
		module.addElement(target);
		model.addElement(module);

		target.setOriginatingElement(source);

		model.accept(element -> {
			System.out.println("visited " + element + (element.getModule() == null ? "" : " in module " + element.getModule().getName()));
			// CONTINUE lets the walk go on into the children of each element.
			return VisitorState.CONTINUE;
		});
		System.out.println(target + " originates from " + target.getOriginatingElement());
		System.out.println(source + " results in " + source.getResultingModelElements());
	}
}
