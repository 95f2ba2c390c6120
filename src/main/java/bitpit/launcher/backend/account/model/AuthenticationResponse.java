package bitpit.launcher.backend.account.model;

public class AuthenticationResponse {
}
