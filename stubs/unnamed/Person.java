// Stand-in for androidx.core's Person (androidx is not served); toPlatform gives android.app.Person.
package unnamed;

public final class Person {
    public final CharSequence name;
    public final boolean important;

    public Person(CharSequence name, boolean important) {
        this.name = name;
        this.important = important;
    }

    public android.app.Person toPlatform() {
        return new android.app.Person.Builder().setName(name).setImportant(important).build();
    }
}
