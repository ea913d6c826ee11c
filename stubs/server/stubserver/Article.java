// Test/dev stand-in for the app's .NET SOAP services: the seeker's Article.asmx (job guide articles).
package stubserver;

class Article extends Service {
    Article(StubServer server) {
        super(server, false);
    }
}
